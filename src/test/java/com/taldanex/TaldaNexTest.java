// The rules, then deaths of the example's player, the mod loaded once as the game does.
package com.taldanex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.event.DropRulesEvent;

class TaldaNexTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh player with its own Level
     * and curios; Config values are static, so a test that changes one sets it back.
     */
    private final ServerPlayer player = Example.player();

    private static boolean kept(Item item) {
        return ItemRules.isKept(new ItemStack(item));
    }

    @Test
    void isKeptTakesEachWayInWithNeverKeepFirst() {
        assertFalse(ItemRules.isKept(ItemStack.EMPTY));
        assertTrue(kept(new Item("totem", 0, ItemRules.ALWAYS_KEEP)));
        // An item with both flags is not kept: NEVER_KEEP wins.
        assertFalse(kept(new Item("relic", 9, ItemRules.ALWAYS_KEEP, ItemRules.NEVER_KEEP)));
        assertTrue(kept(new Item("shears", 9)) && kept(new ArmorItem("helmet", 0)) && kept(new Item("brush", 0, DataComponents.TOOL)));
        assertTrue(kept(new Item("blade", 0, TagKey.create(Registries.ITEM, ResourceLocation.parse("minecraft:swords")))));
    }

    @Test
    void deathDamageBreaksOrStopsAtOneOrIsOff() {
        // Slot 1 has 10 durability left, so the default death damage breaks it and returns false.
        ItemStack worn = player.getInventory().getItem(1);
        assertFalse(ItemRules.applyDeathDamage(worn));
        Config.ALLOW_ITEMS_TO_BREAK.set(false);
        // With breaking off the stack survives at 1 left, as the check below shows.
        assertTrue(ItemRules.applyDeathDamage(worn));
        Config.ALLOW_ITEMS_TO_BREAK.set(true);
        Config.DURABILITY_LOSS_ENABLED.set(false);
        assertTrue(ItemRules.applyDeathDamage(player.getInventory().getItem(0)));
        Config.DURABILITY_LOSS_ENABLED.set(true);
        assertTrue(Example.held(player).startsWith("[0: sword 150/250, 1: worn_sword 1/250"));
    }

    @Test
    void totalXpRunsOnAcrossLevels16And31AndKeptXpIsAShareOfIt() {
        // Every total up to 1999 round-trips, across the level 16 and 31 boundaries where the cost
        // per level changes.
        for (int total = 0; total < 2000; total++) {
            XpHelper.setTotalXp(player, total);
            assertEquals(total, XpHelper.getTotalXp(player));
        }
        assertEquals(0, XpHelper.getKeptXp(player, 0));
        // The last total set was 1999, so keeping 100 percent keeps all of it.
        assertEquals(1999, XpHelper.getKeptXp(player, 100));
    }

    @Test
    void loadingRegistersTheConfigAndAConfigScreenWithALabelForEveryKey() throws Exception {
        assertSame(Config.SPEC, Example.CONTAINER.getRegistered(ModConfig.Type.COMMON));
        var factory = (IConfigScreenFactory) Example.CONTAINER.getRegistered(IConfigScreenFactory.class);
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(Example.CONTAINER, null));
        String lang = new String(getClass().getResourceAsStream("/assets/taldanex/lang/en_us.json").readAllBytes());
        // Checks by text that each key appears as a JSON key with a string value.
        Config.SPEC.translationKeys().forEach(key -> assertTrue(lang.contains("\"" + key + "\": \""), key));
    }

    @Test
    void gearAndCuriosAreKeptInTheirSlotsLessAnEighthOrBreakWhileOtherItemsDropOrVanish() {
        Example.Death death = Example.dieAndRespawn(player);
        // cheap_sword is NEVER_KEEP and bread is plain, so both drop; the cursed sword vanishes
        // and the worn one breaks.
        assertEquals("[cheap_sword 250/250, bread]", death.drops().toString());
        // Kept gear loses an eighth of its max durability, rounded down: 250/8 = 31 takes the
        // sword from 150 to 119, and 240/8 = 30 takes the chestplate to 210; the worn ring breaks
        // to air.
        assertEquals("[0: sword 119/250, 38: chestplate 210/240], curios [ring 119/250, air]", Example.held(death.respawned()));
        assertTrue(death.cosmeticArmorKept());
    }

    @Test
    void curiosAreKeptButNeverKeepOnesAndTheLastRuleDestroysCursedOnes() {
        var rules = NeoForge.EVENT_BUS.post(new DropRulesEvent(player)).getOverrides();
        // For slots 0-3, lists the rules whose predicate matches each stack: the cursed sword gets
        // ALWAYS_KEEP then DESTROY, and the NEVER_KEEP one gets none.
        assertEquals("[[ALWAYS_KEEP], [ALWAYS_KEEP], [ALWAYS_KEEP, DESTROY], []]", IntStream.range(0, 4).mapToObj(player.getInventory()::getItem)
                .map(stack -> rules.stream().filter(rule -> rule.getKey().test(stack)).map(Map.Entry::getValue).toList()).toList().toString());
    }

    @Test
    void halfTheLevelsAreKeptAndTheRestDrops() {
        Example.Death death = Example.dieAndRespawn(player);
        assertEquals(15, death.respawned().experienceLevel);
        // Level 30 is 1395 points and level 15 is 315; the difference drops.
        assertEquals(1395 - 315, death.orbs());
        Config.KEEP_EXPERIENCE_ENABLED.set(false);
        // After the first death the respawned player holds level 15, so it is put back to 30 for a
        // second death.
        death.respawned().experienceLevel = 30;
        death = Example.dieAndRespawn(death.respawned());
        // Restored before the asserts, so a failing assert still leaves the setting on for other
        // tests.
        Config.KEEP_EXPERIENCE_ENABLED.set(true);
        assertEquals(0, death.respawned().experienceLevel);
        // With keeping off nothing is restored and the game's amount drops: min(30 * 7, 100) =
        // 100.
        assertEquals(100, death.orbs());
    }

    @Test
    void keepInventoryLeavesTheInventoryAndExperienceToTheGame() {
        // The rule lives on this player's own Level, so it does not reach other tests.
        player.level().getGameRules().set(GameRules.RULE_KEEPINVENTORY, true);
        Example.Death death = Example.dieAndRespawn(player);
        assertTrue(Example.held(player).startsWith("[0: sword 150/250, 1: worn_sword 10/250"));
        // Both are zero: no experience drops and none is restored.
        assertEquals(0, death.orbs() + death.respawned().experienceLevel);
        assertFalse(death.cosmeticArmorKept());
    }
}
