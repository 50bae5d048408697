// Stand-in for Minecraft's client start: loads the mod, then plays the lines typed.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SCommandListPacket;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Main {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        FMLPaths.loadAbsolutePaths(Paths.get(option(args, "--gameDir", "")));
        loadMod();
        Minecraft minecraft = Minecraft.func_71410_x();
        // Falls back to the fixed name Player; Minecraft's Main adds a number taken from the clock
        // to that name.
        minecraft.field_71439_g = new ClientPlayerEntity(new GameProfile(option(args, "--username", "Player")));
        minecraft.func_147114_u().func_195511_a(new SCommandListPacket());
        Scanner in = new Scanner(System.in, "UTF-8");
        // Where Minecraft's Main opens the game, this replays each standard input line as chat, an
        // event, a render or a tab request until input ends.
        while (in.hasNextLine()) {
            play(in.nextLine(), minecraft);
        }
    }

    private static String option(String[] args, String name, String fallback) {
        int i = Arrays.asList(args).indexOf(name);
        return i < 0 ? fallback : args[i + 1];
    }

    /** As FML does, reading the classes with ASM so as to load none only to look at it. */
    private static void loadMod() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        Path modsToml = Paths.get(loader.getResource("META-INF/mods.toml").toURI());
        String modId = null;
        for (String line : Files.readAllLines(modsToml)) {
            if (line.startsWith("modId")) modId = line.split("\"")[1];
        }
        try (Stream<Path> files = Files.walk(modsToml.getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null) continue;
                String name = node.name.replace('/', '.');
                for (AnnotationNode annotation : node.visibleAnnotations) {
                    if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.equals(value(annotation, "value"))) {
                        Class.forName(name, true, loader).getConstructor().newInstance();
                    } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")
                            && modId.equals(value(annotation, "modid"))
                            && ((List<?>) value(annotation, "value")).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"))) {
                        MinecraftForge.EVENT_BUS.register(Class.forName(name, true, loader));
                    }
                }
            }
        }
        // Only client setup is posted after loading; FML also sends common setup and other
        // lifecycle events.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    private static Object value(AnnotationNode annotation, String name) {
        return annotation.values.get(annotation.values.indexOf(name) + 1);
    }

    private static void play(String line, Minecraft minecraft) {
        String[] command = line.split(" ", 2);
        String argument = command.length > 1 ? command[1] : "";
        switch (command[0]) {
            case "#recv":
            case "#bar":
                ChatType type = command[0].equals("#bar") ? ChatType.GAME_INFO : ChatType.SYSTEM;
                MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(type, new StringTextComponent(argument)));
                break;
            case "#attack":
                if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(new PlayerEntity(new GameProfile(argument))))) {
                    System.out.println("[client] attack on " + argument + " cancelled");
                } else {
                    System.out.println("[server] attack " + argument);
                }
                break;
            case "#tab":
                System.out.println("[tab] " + String.join(" ", minecraft.func_147114_u().func_195515_i()
                        .getCompletionSuggestions(argument.replaceFirst("^/", "")).join()));
                break;
            case "#render":
                PlayerEntity other = new PlayerEntity(new GameProfile(argument));
                String[] iron = {"iron_boots", "iron_leggings", "iron_chestplate", "iron_helmet"};
                for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                    other.func_184201_a(slot, new ItemStack(new Item(iron[slot.ordinal()])));
                }
                new BipedArmorLayer().render(other);
                break;
            default:
                if (!MinecraftForge.EVENT_BUS.post(new ClientChatEvent(line))) {
                    minecraft.field_71439_g.func_71165_d(line);
                }
        }
    }
}
