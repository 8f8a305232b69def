/*
 * Pairs each quest with the number of the game variable that holds its progress. RestlessGhostTask
 * passes getId() straight to Vars.getVarp, so the entries marked varbit need a varbit read to give
 * a stage.
 */
package app.quest.restlessghost;

/**
 * The game variable that holds each quest's progress: a varp, or a varbit where noted.
 */
public enum QuestIds {
    QUEST_RUNE_MYSTERIES(63),
    QUEST_ROMEO_AND_JULIET(144),
    QUEST_PIRATES_TREASURE(71),
    QUEST_PRINCE_ALI_RESCUE(273),
    /**
     * The Dwarf Cannon test also sets varp 0 for this quest's stage.
     */
    QUEST_DWARF_CANNON(0),
    QUEST_IMP_CATCHER(160),
    QUEST_WITCHS_POTION(67),
    QUEST_SHEEP_SHEARER(179),
    QUEST_THE_RESTLESS_GHOST(107),
    /** varbit */
    QUEST_X_MARKS_THE_SPOT(8063),
    /** varbit */
    QUEST_CLIENT_OF_KOUREND(5619),
    /** varbit */
    QUEST_MISTHALIN_MYSTERY(3468);

    private final int id;

    QuestIds(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
