/*
 * Answers the museum quiz by lookup: a static table maps each exact question text to its answer
 * text, and findWidget takes the shown question plus a set of answer widget ids and returns the
 * first widget whose tag-free text equals the stored answer. Both matches are exact string
 * compares, so one differing character of case, spacing or punctuation in the question or the
 * answer makes the lookup return null. The table is filled once in the static initializer and only
 * read after that.
 */
package app.quest.restlessghost;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.util.Text;

/**
 * Finds the answer to the museum's natural history quiz among the answer widgets.
 */
public class WidgetSearch {

    // question shown by the quiz -> its right answer
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        // Each call adds one row; a question listed twice keeps only the later answer, because put
        // overwrites the earlier one.
        answer("How does a lizard regulate body heat?", "Sunlight.");
        answer("Who discovered how to kill lizards?", "The Slayer Masters.");
        answer("How many eyes does a lizard have?", "Three.");
        // Only keys must be unique; this answer, Squamata, appears again further down under a
        // differently worded question.
        answer("What order do lizards belong to?", "Squamata.");
        answer("What happens when a lizard becomes cold?", "It becomes sleepy.");
        answer("Lizard skin is made of the same substance as?", "Hair.");
        answer("What is the name of the oldest tortoise ever recorded?", "Mibbiwocket.");
        answer("What is a tortoise's favourite food?", "Vegetables.");
        answer("Name the explorer who discovered the world's oldest tortoise.", "Admiral Bake.");
        answer("How does the tortoise protect itself?", "Hard shell.");
        answer("If a tortoise had twenty rings on its shell, how old would it be?", "Twenty years.");
        answer("Which race breeds tortoises for battle?", "Gnomes.");
        answer("What is considered a delicacy by dragons?", "Runite.");
        answer("What is the best defence against a dragon's attack?", "Anti dragon-breath shield.");
        answer("How long do dragons live?", "Unknown.");
        answer("Which of these is not a type of dragon?", "Elemental.");
        answer("What is the favoured territory of a dragon?", "Old battle sites.");
        answer("Approximately how many feet tall do dragons stand?", "Twelve.");
        answer("How did the wyverns die?", "Ice.");
        answer("How many legs does a wyvern have?", "Two.");
        answer("Where have wyvern bones been found?", "Asgarnia.");
        answer("Which genus does the wyvern theoretically belong to?", "Reptiles.");
        answer("What are the wyverns' bones made of?", "Calcium.");
        answer("What is special about snail plating?", "It is resistant to acid.");
        answer("How do snails move?", "Contracting and stretching.");
        answer("What is snake venom adapted from?", "Stomach acid.");
        answer("Aside from their noses, what do snakes use to smell?", "Tongue.");
        answer("If a snake sticks its tongue out at you, what is it doing?", "Seeing how you smell.");
        answer("If some snakes use venom to kill their prey, what do other snakes use?", "Constriction.");
        // This key is worded differently from the earlier order question, so both rows are kept
        // and either wording is found.
        answer("Lizards and snakes belong to the same order - what is it?", "Squamata.");
        answer("Which habitat do snakes prefer?", "Anywhere.");
        answer("We assume that sea slugs have a stinging organ on their soft skin - what is it called?", "Nematocysts.");
        answer("Why has the museum never examined a live sea slug?", "The researchers keep vanishing.");
        answer("What do we think the sea slug feeds upon?", "Seaweed.");
        answer("What are the two fangs presumed to be used for?", "Defense or display.");
        answer("Off of which coastline would you find sea slugs?", "Ardougne.");
        answer("In what way are sea slugs similar to snails?", "They have a hard shell.");
        answer("Which type of primates do monkeys belong to?", "Simian.");
        answer("Which have the lighter colour: Karamjan or Harmless monkeys?", "Harmless.");
        answer("Monkeys love bananas. What else do they like to eat?", "Bitternuts.");
        // The answer must keep this word order, since the widget text is compared as one whole
        // string.
        answer("There are two types of monkeys found in Gielinor, what are they?", "Harmless and Karamjan.");
        answer("What colour mohawk do Karamjan monkeys have?", "Red.");
        answer("What have Karamjan monkeys taken a deep dislike to?", "Seaweed.");
        answer("Kalphites are ruled by a...?", "Pasha.");
        answer("What is the lowest caste in kalphite society?", "Worker.");
        answer("What are the armoured plates on a kalphite called?", "Lamellae.");
        answer("Are kalphites carnivores, herbivores or omnivores?", "Carnivores.");
        answer("What are kalphites assumed to have evolved from?", "Scarab beetles.");
        answer("Name the prominent figure in kalphite mythology?", "Scabaras.");
        answer("What is a terrorbird's preferred food?", "Anything.");
        answer("Who use terrorbirds as mounts?", "Gnomes.");
        answer("Where do terrorbirds get most of their water?", "Eating plants.");
        answer("How many claws do terrorbirds have?", "Four.");
        answer("What do terrorbirds eat to aid digestion?", "Stones.");
        // Written as a digit, unlike the worded numbers in the other answers, and it must match
        // the widget text exactly that way.
        answer("How many teeth do terrorbirds have?", "0.");
        answer("Which sense do penguins rely on when hunting?", "Sight.");
        answer("Which skill seems unusual for the penguins to possess?", "Planning.");
        answer("How do penguins keep warm?", "A layer of fat.");
        answer("What is the preferred climate for penguins?", "Cold.");
        answer("Describe the behaviour of penguins?", "Social.");
        answer("When do penguins fast?", "During breeding.");
        answer("What habitat do moles prefer?", "Subterranean.");
        answer("Why are moles considered to be an agricultural pest?", "They dig holes.");
        answer("Who discovered giant moles?", "Wyson the Gardener.");
        answer("What would you call a group of young moles?", "A labour.");
        answer("What is a mole's favourite food?", "Insects and other invertebrates.");
        answer("Which family do moles belong to?", "The Talpidae family.");
        answer("What is produced by feeding chilli to a camel?", "Toxic dung.");
        answer("If an ugthanki has one, how many does a bactrian have?", "Two.");
        answer("Camels: Herbivore, carnivore or omnivore?", "Omnivore.");
        answer("What is the usual mood for a camel?", "Annoyed.");
        answer("Where would you find an ugthanki?", "Al Kharid.");
        answer("Which camel byproduct is known to be very nutritious?", "Milk.");
        answer("What is the favoured food of leeches?", "Blood.");
        answer("How are leeches used in medicine?", "Bloodletting.");
    }

    /**
     * A plain put into ANSWERS, kept so each row in the static block reads as one question and its
     * answer.
     */
    private static void answer(String question, String answer) {
        ANSWERS.put(question, answer);
    }

    /**
     * @return the answer widget whose text, tags aside, answers the question, or null when the question or its
     * answer is not there
     */
    public static Widget findWidget(Client client, String questionText, int[] answerIds) {
        // A question not in the table, or a null question, gives null here, so no widget is
        // returned.
        String answer = ANSWERS.get(questionText);
        if (answer == null) {
            return null;
        }
        // Ids are tried in the order given and the first match wins; an id with no widget on
        // screen is skipped.
        for (int answerId : answerIds) {
            Widget widget = client.getWidget(answerId);
            // removeTags strips the client's formatting tags before the compare; for the lizard
            // eyes question the answer is Three., so among widgets reading Two., Three. and Four.
            // the loop passes over the first and returns the second.
            if (widget != null && answer.equals(Text.removeTags(widget.getText()))) {
                return widget;
            }
        }
        // Reached when no widget's text equals the stored answer, even if the question itself was
        // known.
        return null;
    }
}
