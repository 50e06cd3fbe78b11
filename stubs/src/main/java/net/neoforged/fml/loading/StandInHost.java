// Stand-in for FML and the integrated server: loads the mod on the classpath, fills the registries, loads its data and prints what it holds.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import top.theillusivec4.curios.common.inventory.CurioInventory;

public final class StandInHost {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final ClassLoader LOADER = StandInHost.class.getClassLoader();
    private static StandInHost instance;

    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final MinecraftServer server;
    public final PluginLoader jei;

    private StandInHost() throws ReflectiveOperationException, IOException {
        URL toml = LOADER.getResource(MODS_TOML);
        try (InputStream in = toml.openStream()) {
            // Takes the first modId match in the raw text, or null when there is none, while FML
            // parses the whole TOML and can load several mods from one file.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            modId = id.find() ? id.group(1) : null;
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : files(toml, MODS_TOML).keySet()) {
            if (name.endsWith(".class") && !name.contains("-")) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, LOADER));
            }
        }
        // The vanilla entries are in their registries before any mod adds its own.
        List.of(Blocks.AIR, Items.AIR, EntityType.ZOMBIE);

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a public (IEventBus, ModContainer) constructor is looked up here, so any
                // other signature makes boot fail, while FML also accepts other parameter orders
                // and a Dist parameter.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
            }
        }
        // An integrated client and server: subscribers of both dists are registered.
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                for (Method method : type.getDeclaredMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                        listen(subscribe, method.getParameterTypes()[0].asSubclass(Event.class), method);
                    }
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        server = new MinecraftServer();
        Minecraft.getInstance().level = server.overworld().clientLevel();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, CurioInventory::tick);
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) type.getConstructor().newInstance());
            }
        }
        jei = new PluginLoader(plugins);
    }

    /** Each listener goes to the bus of its event: mod-bus events to the mod bus, the rest to the game bus. */
    private <T extends Event> void listen(SubscribeEvent subscribe, Class<T> eventType, Method method) {
        // The bus is chosen from the event type, while FML reads the annotation's bus attribute
        // instead, so a subscriber here can end up on another bus than in the game.
        IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Loads the mod once; later calls return the same host. */
    public static synchronized StandInHost boot() {
        if (instance == null) {
            try {
                instance = new StandInHost();
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return instance;
    }

    /** JSON files <root>/<namespace>/<folder>/<path>.json of every classpath entry, by namespace:path. */
    public static Map<ResourceLocation, JsonElement> listJson(String root, String folder) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try {
            for (URL url : Collections.list(LOADER.getResources(root))) {
                for (Map.Entry<String, URL> file : files(url, root).entrySet()) {
                    String[] parts = file.getKey().split("/", 3);
                    if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(folder + "/") && parts[2].endsWith(".json")) {
                        try (InputStream in = file.getValue().openStream()) {
                            found.put(ResourceLocation.fromNamespaceAndPath(parts[1], parts[2].substring(folder.length() + 1, parts[2].length() - 5)),
                                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    /** Every file of the classpath folder that holds the resource at url, by its name in that folder. */
    private static Map<String, URL> files(URL url, String resource) throws IOException {
        Map<String, URL> files = new TreeMap<>();
        // Only directory entries are walked, so resources inside a jar on the classpath are not
        // found here, while the game reads them from jars too.
        if (!url.getProtocol().equals("file")) {
            return files;
        }
        Path root;
        try {
            root = Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        for (String ignored : resource.split("/")) {
            root = root.getParent();
        }
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path path : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                files.put(root.relativize(path).toString().replace('\\', '/'), path.toUri().toURL());
            }
        }
        return files;
    }

    /** The start: loads the mod and prints what it registered and loaded. */
    public static void main(String[] args) {
        StandInHost host = boot();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            System.out.println(registry.key().location() + ":");
            registry.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).forEach(id -> System.out.println("  " + id));
        }
        System.out.println("recipes:");
        host.server.getRecipeManager().getRecipes().forEach(recipe -> System.out.println("  " + recipe.id()));
        System.out.println("advancements:");
        host.server.getAdvancements().getAllAdvancements().forEach(advancement -> System.out.println("  " + advancement.id()));
        host.jei.categories.keySet().forEach(type -> System.out.println("jei category " + type.getUid() + ": "
                + host.jei.recipes.get(type).size() + " recipes, " + host.jei.catalysts.get(type).size() + " catalysts"));
    }
}
