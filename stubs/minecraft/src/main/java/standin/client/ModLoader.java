/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package standin.client;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Forge's and JEI's part of the start: finds the mod's classes in its jar or classes folder and runs its loading stages. */
public class ModLoader {
    public final ClassLoader classLoader;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Object> mods = new ArrayList<>();

    public ModLoader(File modsSource) throws Exception {
        classLoader = new URLClassLoader(new URL[] {modsSource.toURI().toURL()}, ModLoader.class.getClassLoader());
        for (String name : classNames(modsSource)) {
            classes.add(Class.forName(name, false, classLoader));
        }
    }

    private static List<String> classNames(File source) throws IOException {
        List<String> names = new ArrayList<>();
        if (source.isDirectory()) {
            try (Stream<Path> files = Files.walk(source.toPath())) {
                files.map(p -> source.toPath().relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
            }
        } else {
            try (JarFile jar = new JarFile(source)) {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                    names.add(entries.nextElement().getName());
                }
            }
        }
        names.removeIf(n -> !n.endsWith(".class"));
        names.replaceAll(n -> n.substring(0, n.length() - 6).replace('/', '.'));
        return names;
    }

    /** Builds each @Mod class, registers the @Mod.EventBusSubscriber classes, then runs preInit, the registries, init and postInit. */
    public void load(String gameVersion) throws Exception {
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!accepts(mod.acceptedMinecraftVersions(), gameVersion)) {
                    throw new IllegalStateException("Mod " + mod.modid() + " accepts Minecraft " + mod.acceptedMinecraftVersions() + ", not " + gameVersion);
                }
                mods.add(type.getDeclaredConstructor().newInstance());
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        stage(new net.minecraftforge.fml.common.event.FMLPreInitializationEvent());
        // Forge posts a Register event for every registry, items and others too; this loader posts
        // only these three.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
        stage(new net.minecraftforge.fml.common.event.FMLInitializationEvent());
        stage(new net.minecraftforge.fml.common.event.FMLPostInitializationEvent());
    }

    /** JEI's part: each @JEIPlugin gets the registry, then the runtime. */
    public void startJei() throws Exception {
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(JEIPlugin.class)) {
                IModPlugin plugin = (IModPlugin) type.getDeclaredConstructor().newInstance();
                // JEI also calls a plugin's subtype, ingredient and category registration before
                // register, and calls onRuntimeAvailable only once its runtime is built; here just
                // these two calls are made, at once, with objects that add nothing of their own.
                plugin.register(new IModRegistry() { });
                plugin.onRuntimeAvailable(new IJeiRuntime() { });
                System.out.println("[JEI] Loaded plugin " + type.getName());
            }
        }
    }

    /** Calls each mod's @Mod.EventHandler methods that take this stage's event. */
    public void stage(Object event) throws Exception {
        for (Object mod : mods) {
            for (Method m : mod.getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(mod, event);
                }
            }
        }
    }

    /** Whether a range such as [1.12.2], [1.12,1.13) or (,1.13] holds the version; empty holds all. */
    static boolean accepts(String range, String version) {
        if (range.isEmpty()) {
            return true;
        }
        String[] bounds = range.substring(1, range.length() - 1).split(",", -1);
        String low = bounds[0].trim();
        String high = bounds[bounds.length - 1].trim();
        if (bounds.length == 1) {
            return compare(low, version) == 0;
        }
        boolean lowOk = low.isEmpty() || compare(low, version) < (range.startsWith("[") ? 1 : 0);
        boolean highOk = high.isEmpty() || compare(version, high) < (range.endsWith("]") ? 1 : 0);
        return lowOk && highOk;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
