/* Stand-in for the game client's API: a quest by the id the client's quest scripts take (a stand-in number). */
package net.runelite.api;

public enum Quest {
    BELOW_ICE_MOUNTAIN(1);

    private final int id;

    Quest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
