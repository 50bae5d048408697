/*
 * Implements the client-only /friend command. handle parses the raw chat line and calls
 * FriendManager to add, remove or list friends, toggle damage blocking or teleport auto-accept, or
 * set the armour colour, and reports each result as local chat text. installSuggestions registers
 * a matching Brigadier tree whose executors do nothing, so the tree only drives tab completion.
 * Subcommands added to the switch in handle need matching entries in that tree and in help() to
 * stay in step.
 */
package com.l1x1.friends;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

public class FriendCommands {

    private static final String PREFIX = "/friend";

    // Пустой исполнитель: сами команды обрабатываются в handle(),
    // дерево нужно только для подсказок.
    private static final Command<ISuggestionProvider> NOOP = ctx -> 0;

    /**
     * Регистрирует подкоманды /friend в клиентском дереве команд для автодополнения.
     */
    public static void installSuggestions(CommandDispatcher<ISuggestionProvider> dispatcher) {
        // A null dispatcher is skipped quietly, which leaves the command working with no
        // completion.
        if (dispatcher == null) return;
        // The remove argument builds its suggestions from the live friend set each time they are
        // requested, so newly added names appear without registering the tree again.
        dispatcher.register(
                literal("friend")
                        .executes(NOOP)
                        .then(literal("add")
                                .then(word("nick").executes(NOOP)))
                        .then(literal("remove")
                                .then(word("nick")
                                        .suggests((c, b) -> ISuggestionProvider.func_197005_b(FriendManager.getFriends(), b))
                                        .executes(NOOP)))
                        .then(literal("list").executes(NOOP))
                        .then(literal("damage").executes(NOOP))
                        .then(literal("tpa").executes(NOOP))
                        .then(literal("setcolor")
                                .then(word("hex").executes(NOOP)))
                        .then(literal("help").executes(NOOP))
        );
    }

    private static LiteralArgumentBuilder<ISuggestionProvider> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    private static RequiredArgumentBuilder<ISuggestionProvider, String> word(String name) {
        // StringArgumentType.word() takes one unquoted token, which matches handle: handle reads
        // only the first word after the subcommand and ignores any further words.
        return RequiredArgumentBuilder.argument(name, StringArgumentType.word());
    }

    /**
     * Разбирает ввод, начинающийся с /friend, и выполняет подкоманду.
     * Вернёт true, если сообщение начиналось с /friend (и оно уже обработано).
     */
    public static boolean handle(String raw) {
        String msg = raw.trim();
        // The input is trimmed first, so " /friend list " matches. The equals/startsWith pair
        // accepts "/friend" alone or followed by a space, so "/friends" or "/friendly" return
        // false and are sent on as normal chat.
        if (!msg.equals(PREFIX) && !msg.startsWith(PREFIX + " ")) return false;

        String rest = msg.substring(PREFIX.length()).trim();
        // Splitting an empty string would give one empty element, so an empty rest maps to zero
        // parts and shows help. For example, "/friend  add   Bob" becomes rest "add   Bob" and
        // then parts ["add", "Bob"].
        String[] parts = rest.isEmpty() ? new String[0] : rest.split("\\s+");

        if (parts.length == 0) {
            help();
            return true;
        }

        // Lowercasing with Locale.ROOT makes the subcommand case-insensitive under any system
        // locale. The argument keeps the case the user typed.
        String sub = parts[0].toLowerCase(Locale.ROOT);
        String arg = parts.length > 1 ? parts[1] : null;

        switch (sub) {
            case "add": {
                if (arg == null) {
                    feedback("§cИспользование: /friend add <nick>");
                } else if (FriendManager.add(arg)) {
                    feedback("§a" + arg + " добавлен в друзья.");
                } else {
                    feedback("§e" + arg + " уже в списке друзей.");
                }
                break;
            }
            case "remove": {
                if (arg == null) {
                    feedback("§cИспользование: /friend remove <nick>");
                } else if (FriendManager.remove(arg)) {
                    feedback("§c" + arg + " удалён из друзей.");
                } else {
                    feedback("§e" + arg + " не найден в списке друзей.");
                }
                break;
            }
            case "list": {
                if (FriendManager.getFriends().isEmpty()) {
                    feedback("§7Список друзей пуст.");
                } else {
                    feedback("§bДрузья: §f" + String.join(", ", FriendManager.getFriends()));
                }
                break;
            }
            case "damage": {
                // The toggle returns the new state, which picks the message shown. This flag is
                // never written by FriendManager.save.
                boolean on = FriendManager.toggleBlockDamage();
                feedback(on
                        ? "§aУдар по друзьям заблокирован."
                        : "§cУдар по друзьям разблокирован.");
                break;
            }
            case "tpa": {
                boolean on = FriendManager.toggleAutoTpaAccept();
                feedback(on
                        ? "§aАвто-принятие телепортов от друзей включено."
                        : "§cАвто-принятие телепортов от друзей выключено.");
                break;
            }
            case "setcolor": {
                if (arg == null) {
                    feedback("§cИспользование: /friend setcolor <hex>");
                    break;
                }
                // parseHexColor returns -1 for anything that is not exactly six hex digits after
                // an optional '#'. Valid colours run from 0 to 0xFFFFFF, so a negative value can
                // only mean failure.
                int color = FriendManager.parseHexColor(arg);
                if (color < 0) {
                    feedback("§cНекорректный hex-код. Пример: /friend setcolor FFFFFF");
                } else {
                    FriendManager.setArmorColor(color);
                    // The echo normalises the input, so "#7cfc00" is uppercased to "#7CFC00",
                    // stripped to "7CFC00" and then shown as #7CFC00.
                    feedback("§aЦвет брони друзей установлен: §f#" + arg.toUpperCase(Locale.ROOT).replace("#", ""));
                }
                break;
            }
            // "help" shares the default block and is told apart inside it, so the help text and
            // the unknown-subcommand message are kept in one place.
            case "help":
            default: {
                if (sub.equals("help")) {
                    help();
                } else {
                    feedback("§cНеизвестная подкоманда. §e/friend help");
                }
                break;
            }
        }
        // Any input that got this far started with /friend, so true is returned even for unknown
        // or malformed subcommands, which keeps them from being sent as chat.
        return true;
    }

    private static void help() {
        feedback("§6--- Friend Manager ---");
        feedback("§e/friend add <nick> §7- добавить друга");
        feedback("§e/friend remove <nick> §7- удалить друга");
        feedback("§e/friend list §7- список друзей");
        feedback("§e/friend damage §7- вкл/выкл блокировку удара по другу");
        feedback("§e/friend tpa §7- вкл/выкл авто-tpaccept от друзей");
        feedback("§e/friend setcolor <hex> §7- задать свой цвет брони");
        feedback("§e/friend help §7- эта справка");
    }

    private static void feedback(String text) {
        // Feedback is shown only on this client, and when field_71439_g is null the text is
        // dropped without error.
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) {
            player.func_145747_a(new StringTextComponent(text), Util.field_240973_b_);
        }
    }
}
