package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import net.runelite.api.Client;
import net.runelite.api.Quest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Starting Quest")
public class StartingQuestTask extends Task
{

	private final Client client;

	private final SquireQuesterConfig config;
	private static int[] intConstants;
	private static final Logger log = LoggerFactory.getLogger(StartingQuestTask.class);


	static {
		initIntConstants();
	}

	@Inject
	public StartingQuestTask(Client client, SquireQuesterConfig config)
	{

		this.client = client;
		this.config = config;
	}

	private static boolean notEquals(Object object1, Object object2) {
		return !equals(object1, object2);
	}

	private static boolean equals(Object object1, Object object2) {
		return object1 == object2;
	}


	private int runScriptForInt(final int questId) {
		client.runScript(intConstants[3], questId);
		return client.getIntStack()[intConstants[0]];
	}

	private static boolean isZero(int number) {
		return number == 0;
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = (5 + 127 - -106 + 7 ^ 66 + 130 - 97 + 49) & (55 + 89 - 1 + 62 ^ 37 + 40 - -86 + 9 ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = ~0x2047 & 0x2fff;
	}

	public boolean run()
	{
		// is the player doing this quest?
		if (notEquals(config.quest(), Quest2.BELOW_ICE_MOUNTAIN)) return intConstants[0] != 0;

		if (isZero(runScriptForInt(Quest.BELOW_ICE_MOUNTAIN.getId()))) {

		}

		System.out.println("Progress: " + runScriptForInt(Quest.BELOW_ICE_MOUNTAIN.getId()));

		return intConstants[1] != 0;
	}
}
