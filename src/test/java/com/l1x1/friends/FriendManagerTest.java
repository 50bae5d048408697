/*
 * Runs the friend manager end to end: play writes the given lines to a file, starts a new JVM on
 * this class path with the mod's mixin config and a per-test game directory, pipes the file in and
 * returns all it printed. Lines beginning with # become received chat, attacks, armor renders or
 * tab completion in the client, and other lines pass through the client chat event. Files such as
 * config/friends.json outlive one play call, so later calls in the same test read them. The last
 * two tests call FriendManager's static methods in this JVM instead.
 */
package com.l1x1.friends;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.io.ByteStreams;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs are played through the stand-in client, the rules called directly. */
class FriendManagerTest {

    /**
     * Text that follows a sender name in a teleport request, as in "Bob" + REQUEST.
     */
    private static final String REQUEST = " просит телепортироваться к вам";
    /**
     * What "/friend add Bob" prints; its trailing newline lets it prefix the expected output of
     * later lines.
     */
    private static final String BOB_ADDED = "[chat] §aBob добавлен в друзья.\n";

    /**
     * JUnit gives each test method a fresh directory, so each test starts without a friends file.
     */
    @TempDir
    Path gameDir;

    /** Starts the client as the README does, types the lines and returns what it printed. */
    private String play(String... lines) throws Exception {
        // One line per argument; when the file ends, the client's input loop ends and the process
        // exits, which lets the read below finish.
        Path input = Files.write(gameDir.resolve("input"), Arrays.asList(lines));
        // Same java binary and class path as the test, so the launcher, the mod and Mixin are
        // found; standard error goes to the test's own, so a failing start shows in the test log.
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "cpw.mods.modlauncher.Launcher", "--gameDir", gameDir.toString(), "--mixin.config", "friendmanager.mixins.json")
                .redirectInput(input.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // trim drops the final newline, which is why the expected strings end without one.
        return new String(ByteStreams.toByteArray(client.getInputStream()), StandardCharsets.UTF_8).trim();
    }

    private void writeFriendsFile(String json) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.write(gameDir.resolve("config/friends.json"), Arrays.asList(json));
    }

    /**
     * Builds the four lines the armor layer prints, in slot order FEET, LEGS, CHEST, HEAD;
     * armor("iron", "none") starts with "[render] FEET iron_boots color none".
     */
    private static String armor(String material, String color) {
        return String.format("[render] FEET %1$s_boots color %2$s\n[render] LEGS %1$s_leggings color %2$s\n"
                + "[render] CHEST %1$s_chestplate color %2$s\n[render] HEAD %1$s_helmet color %2$s", material, color);
    }

    @Test
    void theFriendsFileIsLoadedAtStartInBothForms() throws Exception {
        writeFriendsFile("[\"Bob\", \"alice\"]");
        // The file lists Bob first, but the list is expected as alice, Bob.
        assertEquals("[chat] §bДрузья: §falice, Bob", play("/friend list"));
        writeFriendsFile("{\"friends\": [\"Carl\"], \"armorColor\": 255}");
        // armorColor 255 is 0x0000FF, printed with six hex digits as #0000FF.
        assertEquals("[chat] §bДрузья: §fCarl\n" + armor("leather", "#0000FF"), play("/friend list", "#render Carl"));
    }

    @Test
    void friendCommandsAreHandledOnTheClientAndOtherChatIsSent() throws Exception {
        String out = play("/friend add Bob", "/friend add bob", "/friend list", "/friend remove BOB", "/friend list",
                "/friend help", "/friend", "/friend fly", "/friends x", "hello");
        for (String shown : new String[] {"§ebob уже в списке друзей.", "§bДрузья: §fBob", "§cBOB удалён из друзей.",
                "§7Список друзей пуст.", "§cНеизвестная подкоманда. §e/friend help"}) {
            assertTrue(out.contains("[chat] " + shown + "\n"), shown);
        }
        // Splitting and subtracting one counts occurrences; this holds only because the header is
        // never the last text, where split would drop the trailing empty part.
        assertEquals(2, out.split("§6--- Friend Manager ---").length - 1);
        // "/friends x" is not the friend command, so it reaches the server like plain chat.
        assertTrue(out.startsWith(BOB_ADDED) && out.endsWith("[server] /friends x\n[server] hello"));
        assertEquals(2, out.split("\\[server]").length - 1);
    }

    @Test
    void attacksOnFriendsAreCancelledOnlyWhenBlocked() throws Exception {
        // The first attack on Bob goes through since blocking starts off; after "/friend damage"
        // the lower-case bob is cancelled while Zed still goes through.
        assertEquals(BOB_ADDED + "[server] attack Bob\n[chat] §aУдар по друзьям заблокирован.\n"
                        + "[client] attack on bob cancelled\n[server] attack Zed",
                play("/friend add Bob", "#attack Bob", "/friend damage", "#attack bob", "#attack Zed"));
    }

    @Test
    void teleportRequestsFromFriendsInChatAreAcceptedUntilTurnedOff() throws Exception {
        // Only the first request from Bob gives /tpaccept: Zed is no friend, the #bar line arrives
        // as GAME_INFO, and the last one comes after "/friend tpa" turned acceptance off.
        assertEquals(BOB_ADDED + "[server] /tpaccept\n[chat] §cАвто-принятие телепортов от друзей выключено.",
                play("/friend add Bob", "#recv Bob" + REQUEST, "#recv Zed" + REQUEST, "#bar Bob" + REQUEST, "/friend tpa", "#recv Bob" + REQUEST));
    }

    @Test
    void friendsAreDrawnInLeatherOfTheirColorAndStrangersKeepTheirArmor() throws Exception {
        // Friends default to #7CFC00; the lower-case setcolor argument is shown and applied in
        // upper case.
        assertEquals(BOB_ADDED + armor("leather", "#7CFC00") + "\n" + armor("iron", "none")
                        + "\n[chat] §aЦвет брони друзей установлен: §f#A1B2C3\n" + armor("leather", "#A1B2C3"),
                play("/friend add Bob", "#render Bob", "#render Zed", "/friend setcolor #a1b2c3", "#render bob"));
    }

    @Test
    void tabCompletesTheSubcommandsAndFriendNamesAfterRemove() throws Exception {
        // Both expected names share the typed start "b" regardless of case, and Carl does not.
        assertTrue(play("/friend add Bob", "/friend add bobby", "/friend add Carl", "#tab /friend remove b", "#tab /friend s")
                .endsWith("[tab] Bob bobby\n[tab] setcolor"));
    }

    @Test
    void friendsAndColorSetInOneStartHoldInTheNext() throws Exception {
        // Each play is a new process, so the friend and the color can only come from the saved
        // file.
        play("/friend add Bob");
        assertTrue(play("/friend setcolor #a1b2c3", "/friend list").endsWith("[chat] §bДрузья: §fBob"));
        assertEquals(armor("leather", "#A1B2C3"), play("#render Bob"));
    }

    @Test
    void aBrokenFriendsFileGivesAnEmptyList() throws Exception {
        // One field of the wrong type throws away the whole file, friends included.
        writeFriendsFile("{\"friends\": [\"Bob\"], \"armorColor\": \"red\"}");
        assertEquals("[chat] §7Список друзей пуст.", play("/friend list"));
    }

    @Test
    void hexColorsNeedSixDigitsWithAnOptionalHash() {
        assertEquals(0xFFFFFF, FriendManager.parseHexColor("FFFFFF"));
        assertEquals(-1, FriendManager.parseHexColor("#FFF"));
    }

    @Test
    void teleportRequestsAreMatchedAtTheStartInBothWordOrders() {
        // This changes the list in the test's JVM only, not in any client process.
        FriendManager.getFriends().add("Bob");
        // Leading format codes and the other word order still count as a request.
        assertTrue(FriendManager.isTpaRequest("§6§l Bob хочет к вам телепортироваться"));
        // A longer name that starts with a friend's name does not match.
        assertFalse(FriendManager.isTpaRequest("Bobby" + REQUEST));
        // The request must start the message, so a friend's name later in a player's chat line
        // does not match.
        assertFalse(FriendManager.isTpaRequest("<Zed> Bob" + REQUEST));
    }
}
