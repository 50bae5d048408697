// Stand-in for Minecraft 1.16.5's client start: loads the mod as FML does, joins a world, then plays the lines typed.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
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
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        FMLPaths.loadAbsolutePaths(Paths.get(option(args, "--gameDir", "")));
        loadMod();
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.field_71439_g = new ClientPlayerEntity(new GameProfile(option(args, "--username", "Player")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            play(line, minecraft);
        }
    }

    private static String option(String[] args, String name, String fallback) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals(name)) return args[i + 1];
        }
        return fallback;
    }

    /**
     * As FML does: constructs the class whose @Mod value is the modId of mods.toml, registers its client
     * @Mod.EventBusSubscriber classes on the Forge bus, then posts client setup on the mod's bus. The class
     * files beside mods.toml are read with ASM, so that no class is loaded only to be looked at.
     */
    private static void loadMod() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        Path modsToml = Paths.get(loader.getResource("META-INF/mods.toml").toURI());
        Path root = modsToml.getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.*)\"").matcher(new String(Files.readAllBytes(modsToml), StandardCharsets.UTF_8));
        modId.find();
        String modClass = null;
        List<String> subscribers = new ArrayList<>();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classFiles) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            String name = node.name.replace('/', '.');
            for (AnnotationNode annotation : node.visibleAnnotations == null ? new ArrayList<AnnotationNode>() : node.visibleAnnotations) {
                if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.group(1).equals(value(annotation, "value"))) {
                    modClass = name;
                } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")
                        && modId.group(1).equals(value(annotation, "modid"))
                        && ((List<?>) value(annotation, "value")).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"))) {
                    subscribers.add(name);
                }
            }
        }
        Class.forName(modClass, true, loader).getConstructor().newInstance();
        for (String subscriber : subscribers) {
            MinecraftForge.EVENT_BUS.register(Class.forName(subscriber, true, loader));
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }

    /**
     * A plain line is typed into chat; "#recv TEXT" and "#bar TEXT" arrive from the server in chat and in the
     * action bar; "#attack NAME" attacks another player.
     */
    private static void play(String line, Minecraft minecraft) {
        ClientPlayerEntity player = minecraft.field_71439_g;
        String[] command = line.split(" ", 2);
        String argument = command.length > 1 ? command[1] : "";
        switch (command[0]) {
            case "#recv":
                MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(ChatType.SYSTEM, new StringTextComponent(argument)));
                break;
            case "#bar":
                MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(ChatType.GAME_INFO, new StringTextComponent(argument)));
                break;
            case "#attack":
                if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(new PlayerEntity(new GameProfile(argument))))) {
                    System.out.println("[client] attack on " + argument + " cancelled");
                } else {
                    System.out.println("[server] attack " + argument);
                }
                break;
            default:
                if (!MinecraftForge.EVENT_BUS.post(new ClientChatEvent(line))) {
                    player.func_71165_d(line);
                }
        }
    }
}
