/*
 * Holds the mod's shared static state: a case-insensitive friend set, the damage-blocking and
 * teleport auto-accept flags, and an armour colour. The set and the colour are stored in
 * friends.json in the Forge config directory. load replaces the in-memory state from that file,
 * and add, remove and setArmorColor rewrite the whole file after each change. Event handlers query
 * isFriend and isTpaRequest, while commands flip the flags.
 */
package com.l1x1.friends;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import net.minecraftforge.fml.loading.FMLPaths;

public class FriendManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("friends.json");
    /**
     * This colour is used when the file is missing, has no armorColor, or fails to parse.
     */
    private static final int DEFAULT_COLOR = 0x7CFC00;

    /**
     * CASE_INSENSITIVE_ORDER makes "Bob" and "bob" a single entry that keeps the spelling added
     * first. It also sorts iteration alphabetically ignoring case, and both the list output and
     * save follow that order.
     */
    private static Set<String> friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private static boolean blockDamage = false;
    /**
     * Neither flag is saved or loaded, so every start begins with damage blocking off and
     * auto-accept on.
     */
    private static boolean autoTpaAccept = true;
    private static int armorColor = DEFAULT_COLOR;

    public static void load() {
        // The state is reset before reading, so a missing file leaves the defaults in place rather
        // than earlier in-memory values.
        friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        armorColor = DEFAULT_COLOR;
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
            JsonElement root = new JsonParser().parse(reader);
            // Two layouts are accepted: a bare JSON array of names, or an object with a "friends"
            // array and an optional integer "armorColor", which is the layout save writes.
            if (root.isJsonArray()) {
                for (JsonElement el : root.getAsJsonArray()) friends.add(el.getAsString());
            } else if (root.isJsonObject()) {
                JsonObject obj = root.getAsJsonObject();
                if (obj.has("friends") && obj.get("friends").isJsonArray()) {
                    for (JsonElement el : obj.getAsJsonArray("friends")) {
                        friends.add(el.getAsString());
                    }
                }
                if (obj.has("armorColor")) {
                    armorColor = obj.get("armorColor").getAsInt();
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A read error, or an element that can't be read as a string or an int, discards
            // everything loaded so far, so a half-read file never yields a partial list.
            friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            armorColor = DEFAULT_COLOR;
        }
    }

    public static void save() {
        try {
            // The config directory is created first. On an I/O failure only a stack trace is
            // printed, and the in-memory state stays changed even though the file did not update.
            Files.createDirectories(FILE.getParent());
            JsonObject obj = new JsonObject();
            JsonArray arr = new JsonArray();
            for (String f : friends) arr.add(f);
            obj.add("friends", arr);
            obj.addProperty("armorColor", armorColor);
            try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(obj, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean add(String nick) {
        boolean added = friends.add(nick);
        if (added) save();
        return added;
    }

    public static boolean remove(String nick) {
        // The match ignores case, so "BOB" removes a stored "Bob".
        boolean removed = friends.removeIf(f -> f.equalsIgnoreCase(nick));
        if (removed) save();
        return removed;
    }

    public static boolean isFriend(String nick) {
        if (nick == null) return false;
        // The set is scanned entry by entry with equalsIgnoreCase, and a null nick never matches.
        return friends.stream().anyMatch(f -> f.equalsIgnoreCase(nick));
    }

    /**
     * {nick} is replaced with each friend's name. Leading whitespace and § colour codes are
     * allowed before the name, and \b keeps a friend named "Bob" from matching "Bobby". The two
     * templates cover both word orders of the Russian "asks/wants to teleport to you" phrase.
     */
    private static final String[] TPA_REQUEST_PATTERNS = {
            "^(?:\\s|§.)*{nick}\\b\\s*(просит|хочет)\\s+телепортироваться\\s+к\\s+[Вв]ам",
            "^(?:\\s|§.)*{nick}\\b\\s*(просит|хочет)\\s+к\\s+[Вв]ам\\s+телепортироваться",
    };

    public static boolean isTpaRequest(String text) {
        if (text == null || text.isEmpty()) return false;
        for (String friend : friends) {
            // Pattern.quote makes regex characters in a name literal. Two patterns are compiled
            // per friend on every chat line checked, so the cost grows with the list size.
            String nick = Pattern.quote(friend);
            for (String template : TPA_REQUEST_PATTERNS) {
                Pattern pattern = Pattern.compile(template.replace("{nick}", nick), Pattern.CASE_INSENSITIVE);
                if (pattern.matcher(text).find()) return true;
            }
        }
        return false;
    }

    public static Set<String> getFriends() {
        // The live set is returned, so the command list and the remove suggestions always reflect
        // the current entries.
        return friends;
    }

    public static boolean isBlockDamage() {
        return blockDamage;
    }

    public static boolean toggleBlockDamage() {
        blockDamage = !blockDamage;
        return blockDamage;
    }

    public static boolean isAutoTpaAccept() {
        return autoTpaAccept;
    }

    public static boolean toggleAutoTpaAccept() {
        autoTpaAccept = !autoTpaAccept;
        return autoTpaAccept;
    }

    public static int getArmorColor() {
        return armorColor;
    }

    public static void setArmorColor(int color) {
        armorColor = color;
        save();
    }

    public static int parseHexColor(String hex) {
        String cleaned = hex.startsWith("#") ? hex.substring(1) : hex;
        // Exactly six hex digits are required, so "FFF" or "0xFFFFFF" give -1. With at most
        // 0xFFFFFF (16777215), parseInt cannot overflow.
        if (!cleaned.matches("[0-9a-fA-F]{6}")) return -1;
        try {
            return Integer.parseInt(cleaned, 16);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
