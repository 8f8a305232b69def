package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Imp Catcher")
public class ImpCatcherTask extends Task 
{
    
    private final SquireQuesterConfig config;
    private static int[] java;
    private static String[] ipn;
    
    @Inject
    public ImpCatcherTask(SquireQuesterConfig config)
    {
        this.config = config;
    }
    
    @Override
    public boolean run()
    {
        if(isFalse(config.quest().equals(Quest2.IMP_CATCHER) ? 1 : 0))
        {
            return java[0] != 0;
        }
        
        int questStage = getQuestStage();
        if(isAtLeast(questStage, java[1]))
        {
            return java[0] != 0;
        }
        
        System.out.println("" + questStage);
        
        switch(questStage)
        {
            case 0:
                handleBankAndShop();
                pickUpItems();
                attackTarget();
                returnHome();
                return java[2] != 0;
            case 1:
                talkToCatcher();
                break;
        }
        
        return java[0] != 0;
    
    }
    
    private void handleBankAndShop()
    {
        
        if(isTrue(Inventory.contains(new int[]{java[33]}) ? 1 : 0))
        {
            Inventory.getFirst(new int[]{java[33]}).interact(ipn[java[34]]);
            return;
        }
        
        // Check if we have more than 10 of the item in inventory.
        if(isTrue(Inventory.contains(new int[]{java[25]}) ? 1 : 0))
        {
            if(isGreaterThan(Inventory.getCount(java[2] != 0, new int[]{java[25]}), java[14]))
            {
                return;
            }
        }
        
        if(!isGreaterThan(Inventory.getFreeSlots(), java[1])
           || (isLessThan(Inventory.getCount(java[2] != 0, new int[]{java[35]}), java[36]) && isFalse(Inventory.contains(new int[]{java[37]}) ? 1 : 0)))
        {
            // If bank is not open, open the bank. Else deposit inventory.
            if(isFalse(Bank.isOpen() ? 1 : 0))
            {
                WorldPoint bankPoint = new WorldPoint(java[38], java[39], java[0]);
                List<TileObject> bankObjects = TileObjects.getAt(bankPoint, ipn[java[40]]);
                if(isTrue(bankObjects.isEmpty() ? 1 : 0))
                {
                    Walker.walkTo(new WorldPoint(java[41], java[39], java[0]));
                }
                else if(isEqual(bankObjects.size(), java[2]))
                {
                    if(isFalse(Reachable.isInteractable(bankObjects.get(java[0])) ? 1 : 0))
                    {
                        Walker.walkTo(new WorldPoint(java[41], java[39], java[0]));
                    }
                    else
                    {
                        TileObject bankObject = bankObjects.get(java[0]);
                        bankObject.interact(ipn[java[42]]);
                    }
                }
                return;
            }
            
            if(isTrue(Bank.isOpen() ? 1 : 0))
            {
                Bank.depositInventory();
            }
        }
        
        if(isTrue(Bank.isOpen() ? 1 : 0))
        {
            // If bank is open and we don't have enough of the item, and the bank has enough of it
            // then withdraw it.
            if(isLessThan(Inventory.getCount(java[2] != 0, new int[]{java[35]}), java[36]) 
                    && isAtLeast(Bank.getCount(java[2] != 0, new int[]{java[35]}), java[36]))
            {
                Bank.withdraw(java[35], java[36], WithdrawMode.ITEM);
                sleep(java[20]);
            }
        }
        
        // If the item isn't equipped, equip it from the inventory or buy it.
        if(isFalse(Equipment.contains(new int[]{java[37]}) ? 1 : 0))
        {
            if(isTrue(Inventory.contains(new int[]{java[37]}) ? 1 : 0))
            {
                Inventory.getFirst(new int[]{java[37]}).interact(ipn[java[43]]);
                return;
            }
            
            if(isTrue(Shop.isOpen() ? 1 : 0))
            {
                Shop.buyOne(java[37]);
            }
            else
            {
                NPC seller = NPCs.getNearest(java[44]);
                if(!isNotNull(seller) || isFalse(Reachable.isInteractable(seller) ? 1 : 0))
                {
                    Walker.walkTo(new WorldPoint(java[46], java[47], java[0]));
                    return;
                }
                
                seller.interact(ipn[java[45]]);
            }
            
            return;
        }
        
        // Buy more if we have none.
        if(isFalse(Inventory.contains(new int[]{java[25]}) ? 1 : 0))
        {
            // Check if shop is open.
            if(isTrue(Shop.isOpen() ? 1 : 0))
            {
                // Buy fifty of the item.
                Shop.buyFifty(java[33]);
            }
            else
            {
                NPC shopKeeper = NPCs.getNearest(java[48]);
                if(!isNotNull(shopKeeper) || isFalse(Reachable.isInteractable(shopKeeper) ? 1 : 0))
                {
                    Walker.walkTo(new WorldPoint(java[50], java[51], java[0]));
                    sleep(java[1]);
                }
                else
                {
                    shopKeeper.interact(ipn[java[49]]);
                }
                
            }
        }
        
        
    }
    
    private void attackTarget()
    {
        
        // If we don't have the item, return.
        if(isFalse(Inventory.contains(new int[]{java[25]}) ? 1 : 0))
        {
            return;
        }
        
        // If we have all items, return.
        if(isTrue(Inventory.contains(new int[]{java[3]}) ? 1 : 0) 
                && isTrue(Inventory.contains(new int[]{java[4]}) ? 1 : 0)
                && isTrue(Inventory.contains(new int[]{java[5]}) ? 1 : 0)
                && isTrue(Inventory.contains(new int[]{java[6]}) ? 1 : 0))
        {
            return;
        }
        
        // If a missing item is lying on the ground, return so it can be picked up.
        if(isFalse(Inventory.contains(new int[]{java[3]}) ? 1 : 0) && isNotNull(TileItems.getNearest(java[3])))
        {
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[4]}) ? 1 : 0) && isNotNull(TileItems.getNearest(java[4])))
        {
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[5]}) ? 1 : 0) && isNotNull(TileItems.getNearest(java[5])))
        {
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[6]}) ? 1 : 0) && isNotNull(TileItems.getNearest(java[6])))
        {
            return;
        }
        
        // If we are currently interacting with something, return.
        if(isNotNull(Players.getLocal().getInteracting()))
        {
            return;
        }
        
        // Continue dialog if we can.
        if(isTrue(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
        }
        
        // Check if auto casting is enabled.
        if(isFalse(Magic.isAutoCasting() ? 1 : 0))
        {
            // If it isn't, set up auto casting.
            if(isTrue(Inventory.contains(new int[]{java[25]}) ? 1 : 0))
            {
                if(isNotNull(Widgets.get(java[26], java[2], java[2])))
                {
                    Widgets.get(java[26], java[2], java[2]).interact(ipn[java[23]]);
                }
                
                if(isNotNull(Widgets.get(java[27], java[28])))
                {
                    Widgets.get(java[27], java[28]).interact(ipn[java[24]]);
                }
                
                return;
            }
        }
        
        // Find the nearest living target.
        NPC target = NPCs.getNearest(x -> isTrue(x.getName().equals(ipn[java[53]]) ? 1 : 0) && isFalse(x.isDead() ? 1 : 0));
        if(!isNotNull(target) || isFalse(Reachable.isInteractable(target) ? 1 : 0))
        {
            Walker.walkTo(new WorldPoint(java[31], java[32], java[0]));
            return;
        }
        
        // If we are outside both target regions, walk there.
        if(isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), java[29])
                && isEqual(Players.getLocal().getWorldLocation().getRegionID(), java[30]) == false)
        {
            Walker.walkTo(new WorldPoint(java[31], java[32], java[0]));
            return;
        }
        
        // Attack the target.
        target.interact(ipn[java[14]]);
    }
    
    private void pickUpItems()
    {
        TileItem item = TileItems.getNearest(x -> x.getName().contains(ipn[java[54]]));
        
        if(isNull(item))
        {
            return;
        }
        
        // Pick up whichever missing item this is.
        if(isFalse(Inventory.contains(new int[]{java[3]}) ? 1 : 0) && isTrue(item.getName().contains(ipn[java[0]]) ? 1 : 0))
        {
            item.interact(ipn[java[2]]);
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[4]}) ? 1 : 0) && isTrue(item.getName().contains(ipn[java[1]]) ? 1 : 0))
        {
            item.interact(ipn[java[18]]);
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[5]}) ? 1 : 0) && isTrue(item.getName().contains(ipn[java[19]]) ? 1 : 0))
        {
            item.interact(ipn[java[20]]);
            return;
        }
        
        if(isFalse(Inventory.contains(new int[]{java[6]}) ? 1 : 0) && isTrue(item.getName().contains(ipn[java[21]]) ? 1 : 0))
        {
            item.interact(ipn[java[22]]);
            return;
        }
        
    }
    
    private void returnHome()
    {
        // Check if we have all the items yet.
        if(isFalse(Inventory.contains(new int[]{java[3]}) ? 1 : 0) 
                || isFalse(Inventory.contains(new int[]{java[4]}) ? 1 : 0)
                || isFalse(Inventory.contains(new int[]{java[5]}) ? 1 : 0)
                || isFalse(Inventory.contains(new int[]{java[6]}) ? 1 : 0))
        {
            return;
        }
        
        // If we are outside all of these regions, teleport home.
        if(isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[7])
            && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[8]) 
            && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[9])
            && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[10])
            && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[11])
            && isNotEqual(Players.getLocal().getWorldLocation().getRegionID(),java[12]))
        { 
            if(isFalse(Magic.isHomeTeleportOnCooldown() ? 1 : 0) 
                    && isEqual(Players.getLocal().getAnimation(),java[13]))
            {
                Magic.cast(SpellBook.Standard.HOME_TELEPORT);
                sleep(java[14]);
            }
            return;
        }
        
        // Otherwise talk to the quest NPC.
        int npcId = java[15];
        WorldPoint dest = new WorldPoint(java[16], java[17], java[1]);
        interactOrWalk(npcId, dest, 
                    DialogOption.PLAYER_CONTINUE, 
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE);
    }
    
    private void talkToCatcher()
    {
        if(isFalse(Inventory.contains(new int[]{java[3]}) ? 1 : 0)
            || isFalse(Inventory.contains(new int[]{java[4]}) ? 1 : 0) 
            || isFalse(Inventory.contains(new int[]{java[5]}) ? 1 : 0)
            || isFalse(Inventory.contains(new int[]{java[6]}) ? 1 : 0))
        {
            return;
        }
        
        int npcId = java[15];
        WorldPoint dest = new WorldPoint(java[16], java[17], java[1]);
        interactOrWalk(npcId, dest, 
                    DialogOption.PLAYER_CONTINUE, 
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE);
    }
    
    private int getQuestStage()
    {
        return Vars.getVarp(QuestIds.QUEST_IMP_CATCHER.getId());
    }
    
    private void interactOrWalk(int npcId, WorldPoint dest, DialogOption... opts)
    {
        if(isTrue(Dialog.isOpen() ? 1 : 0))
        {
            Dialog.invokeDialog(opts);
            return;
        }
        
        NPC npc = NPCs.getNearest(npcId);
        if(!isNotNull(npc) || isFalse(Reachable.isInteractable(npc) ? 1 : 0))
        {
            Walker.walkTo(dest);
        }
        else
        {
            npc.interact(ipn[java[52]]);
        }
    }
    
    private static void initStrings()
    {
        ipn = new String[java[55]];
        ipn[java[0]] = decryptXor("", "");
        ipn[java[2]] = decryptDes("", "");
        ipn[java[1]] = decryptXor("", "");
        ipn[java[18]] = decryptCipher("", "");
        ipn[java[19]] = decryptXor("", "");
        ipn[java[20]] = decryptCipher("", "");
        ipn[java[21]] = decryptXor("", "");
        ipn[java[22]] = decryptXor("", "");
        ipn[java[23]] = decryptCipher("", "");
        ipn[java[24]] = decryptXor("", "");
        ipn[java[14]] = decryptXor("", "");
        ipn[java[34]] = decryptCipher("", "");
        ipn[java[40]] = decryptXor("", "");
        ipn[java[42]] = decryptXor("", "");
        ipn[java[43]] = decryptDes("", "");
        ipn[java[45]] = decryptCipher("", "");
        ipn[java[49]] = decryptDes("", "");
        ipn[java[52]] = decryptDes("", "");
        ipn[java[53]] = decryptXor("", "");
        ipn[java[54]] = decryptXor("", "");
    }
    
    private static void initConstants()
    {
        java = new int[56];
        java[0] = 0;
        java[1] = 2;
        java[2] = 1;
        java[3] = 1470;
        java[4] = 1472;
        java[5] = 1474;
        java[6] = 1476;
        java[7] = 12850;
        java[8] = 12849;
        java[9] = 12593;
        java[10] = 12594;
        java[11] = 12338;
        java[12] = 12337;
        java[13] = -1;
        java[14] = 10;
        java[15] = 7746;
        java[16] = 3104;
        java[17] = 3163;
        java[18] = 3;
        java[19] = 4;
        java[20] = 5;
        java[21] = 6;
        java[22] = 7;
        java[23] = 8;
        java[24] = 9;
        java[25] = 558;
        java[26] = 201;
        java[27] = 593;
        java[28] = 26;
        java[29] = 10290;
        java[30] = 10546;
        java[31] = 2627;
        java[32] = 3216;
        java[33] = 12736;
        java[34] = 11;
        java[35] = 995;
        java[36] = 5000;
        java[37] = 1381;
        java[38] = 3186;
        java[39] = 3436;
        java[40] = 12;
        java[41] = 3185;
        java[42] = 13;
        java[43] = 14;
        java[44] = 2880;
        java[45] = 15;
        java[46] = 3202;
        java[47] = 3433;
        java[48] = 11435;
        java[49] = 16;
        java[50] = 3254;
        java[51] = 3401;
        java[52] = 17;
        java[53] = 18;
        java[54] = 19;
        java[55] = 20;
        
    }

    private static String decryptXor(String msg, String key)
    {
        msg = new String(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        
        StringBuilder sb = new StringBuilder();
        char[] c = key.toCharArray();
        
        int j = 0;
        char[] msgChar = msg.toCharArray();
        int n = msgChar.length;
        for(int i = java[0]; i < n; ++i, ++j)
        {
            sb.append((char) (msgChar[i] ^ c[j % c.length]));
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(String msg, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), java[23]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(java[1], keySpec);

            byte[] message = Base64.getDecoder()
                    .decode(msg.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(message), StandardCharsets.UTF_8);
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipher(String msg, String key) 
    {
        try 
        {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(java[1], keySpec);

            byte[] message = Base64.getDecoder()
                    .decode(msg.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(message), StandardCharsets.UTF_8);

        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isAtMost(int n1, int n2) 
    {
        return n1 <= n2;
    }

    private static boolean isGreaterThan(int n1, int n2) 
    {
        return n1 > n2;
    }

    private static boolean isEqual(int n1, int n2) 
    {
        return n1 == n2;
    }

    private static boolean isAtLeast(int n1, int n2) 
    {
        return n1 >= n2;
    }

    private static boolean isLessThan(int n1, int n2) 
    {
        return n1 < n2;
    }

    private static boolean isNotEqual(int n1, int n2) 
    {
        return n1 != n2;
    }

    private static boolean isNotNull(Object o1) 
    {
        return o1 != null;
    }

    private static boolean isNull(Object o1) 
    {
        return o1 == null;
    }
    
    
    private static boolean isFalse(int n1)
    {
        return n1 == 0;
    }
    
    private static boolean isTrue(int n1)
    {
        return n1 != 0;
    }
    
    static
    {
        initConstants();
        initStrings();
    }
}
