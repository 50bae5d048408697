package com.l1x1.friends;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job is played through the stand-in client, started in a JVM of its own; the rules are called directly. */
class FriendManagerTest {

    private static final Path RULES_GAME_DIR = Paths.get("target", "rules");

    @TempDir
    Path gameDir;

    /** Starts the client in gameDir, types the lines and returns what it printed. */
    private String play(String... lines) throws Exception {
        Process client = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (Writer in = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        try (BufferedReader out = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            return out.lines().collect(Collectors.joining("\n"));
        }
    }

    private void writeFriendsFile(Path dir, String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.write(dir.resolve("config/friends.json"), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void theFriendsFileIsLoadedAtStartInBothForms() throws Exception {
        writeFriendsFile(gameDir, "[\"Bob\", \"alice\"]");
        assertEquals("[chat] §bДрузья: §falice, Bob", play("/friend list"));
        writeFriendsFile(gameDir, "{\"friends\": [\"Carl\"], \"armorColor\": 255}");
        assertEquals("[chat] §bДрузья: §fCarl", play("/friend list"));
    }

    @Test
    void friendCommandsAreHandledOnTheClientAndOtherChatIsSent() throws Exception {
        String out = play("/friend add Bob", "/friend add bob", "/friend add", "/friend list", "/friend remove Zed",
                "/friend remove BOB", "/friend list", "/friend help", "/friend", "/friend fly", "/friends x", "hello");
        for (String shown : new String[] {"§aBob добавлен в друзья.", "§ebob уже в списке друзей.",
                "§cИспользование: /friend add <nick>", "§bДрузья: §fBob", "§eZed не найден в списке друзей.",
                "§cBOB удалён из друзей.", "§7Список друзей пуст.", "§cНеизвестная подкоманда. §e/friend help"}) {
            assertTrue(out.contains("[chat] " + shown + "\n"), shown);
        }
        assertEquals(2, out.split("§6--- Friend Manager ---").length - 1);
        assertTrue(out.endsWith("[server] /friends x\n[server] hello"));
        assertEquals(2, out.split("\\[server]").length - 1);
    }

    @Test
    void attacksOnFriendsAreCancelledOnlyWhenBlocked() throws Exception {
        assertEquals("[chat] §aBob добавлен в друзья.\n[server] attack Bob\n[server] attack Zed\n"
                        + "[chat] §aУдар по друзьям заблокирован.\n[client] attack on bob cancelled\n[server] attack Zed",
                play("/friend add Bob", "#attack Bob", "#attack Zed", "/friend damage", "#attack bob", "#attack Zed"));
    }

    @Test
    void teleportRequestsFromFriendsInChatAreAcceptedUntilTurnedOff() throws Exception {
        assertEquals("[chat] §aBob добавлен в друзья.\n[server] /tpaccept\n"
                        + "[chat] §cАвто-принятие телепортов от друзей выключено.",
                play("/friend add Bob", "#recv Bob просит телепортироваться к вам", "#recv Zed просит телепортироваться к вам",
                        "#bar Bob просит телепортироваться к вам", "/friend tpa", "#recv Bob просит телепортироваться к вам"));
    }

    @Test
    void friendsAddedInOneStartAreListedInTheNext() throws Exception {
        play("/friend add Bob");
        assertEquals("[chat] §bДрузья: §fBob", play("/friend list"));
    }

    @BeforeAll
    static void pointTheConfigAtTarget() {
        FMLPaths.loadAbsolutePaths(RULES_GAME_DIR);
    }

    @Test
    void hexColorsNeedSixDigitsWithAnOptionalHash() {
        assertEquals(0xA1B2C3, FriendManager.parseHexColor("#a1b2c3"));
        assertEquals(0xFFFFFF, FriendManager.parseHexColor("FFFFFF"));
        assertEquals(-1, FriendManager.parseHexColor("FFF"));
        assertEquals(-1, FriendManager.parseHexColor("#GGGGGG"));
    }

    @Test
    void teleportRequestsAreMatchedAtTheStartInBothWordOrders() {
        FriendManager.getFriends().add("Bob");
        assertTrue(FriendManager.isTpaRequest("§6§l Bob хочет к вам телепортироваться"));
        assertTrue(FriendManager.isTpaRequest("bob просит телепортироваться к Вам"));
        assertFalse(FriendManager.isTpaRequest("Bobby просит телепортироваться к вам"));
        assertFalse(FriendManager.isTpaRequest("<Zed> Bob просит телепортироваться к вам"));
    }

    @Test
    void aBrokenFriendsFileGivesAnEmptyListAndTheDefaultColor() throws Exception {
        writeFriendsFile(RULES_GAME_DIR, "{\"friends\": [\"Bob\"], \"armorColor\": \"red\"}");
        FriendManager.load();
        assertTrue(FriendManager.getFriends().isEmpty());
        assertEquals(0x7CFC00, FriendManager.getArmorColor());
    }

    @Test
    void onlyAWholeFriendWordIsTakenAsTheCommand() {
        assertTrue(FriendCommands.handle("  /friend  "));
        assertFalse(FriendCommands.handle("/friendly"));
        assertFalse(FriendCommands.handle("friend add Bob"));
    }
}
