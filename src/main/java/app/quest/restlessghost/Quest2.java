/*
 * Lists the quests the plug-in can be set to play; the config's quest() returns one, and
 * RestlessGhostTask acts only while THE_RESTLESS_GHOST is chosen.
 */
package app.quest.restlessghost;

/**
 * The quests the plug-in can play, as chosen in its config.
 */
public enum Quest2 {
    TUTORIAL_ISLAND,
    COOKS_ASSISTANT,
    THE_RESTLESS_GHOST,
    RUNE_MYSTERIES,
    SHEEP_SHEARER,
    MISTHALIN_MYSTERY,
    PRINCE_ALI_RESCUE,
    X_MARKS_THE_SPOT,
    PIRATES_TREASURE,
    ROMEO_AND_JULIET,
    IMP_CATCHER,
    WITCHS_POTION,
    CLIENT_OF_KOUREND,
    DWARF_CANNON,
    NATURAL_HISTORY_QUIZ,
    BELOW_ICE_MOUNTAIN
}
