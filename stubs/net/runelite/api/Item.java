/* Stand-in for the game client's API: an item in the inventory, the equipment or the bank (id and quantity; a name only where one is given). */
package net.runelite.api;

public class Item extends Interactable {
    private final int quantity;

    public Item(int id, String name, int quantity) {
        super(id, name);
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
