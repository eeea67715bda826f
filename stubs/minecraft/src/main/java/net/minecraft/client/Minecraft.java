/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The game client. */
public class Minecraft {
    /** The game's scaled screen size. */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public final File gameDir;
    /** Where the game finds the assets of its mods. */
    public ClassLoader resources = Minecraft.class.getClassLoader();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final RenderItem renderItem = new RenderItem();
    private MusicTicker musicTicker = new MusicTicker(this);
    private final SoundHandler soundHandler = new SoundHandler(this);
    private final TextureManager textureManager = new TextureManager(this);
    private final RenderManager renderManager = new RenderManager();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();

    public Minecraft(File gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens a screen, or closes it with null, after GuiOpenEvent: cancelled, nothing opens. */
    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        field_71462_r = event.getGui();
        if (field_71462_r != null) {
            field_71462_r.setWorldAndResolution(this, WIDTH, HEIGHT);
        }
    }

    /** Runs the task on the client thread at the next tick. */
    public void func_152344_a(Runnable task) {
        scheduledTasks.add(task);
    }

    /** The client thread's part of a tick: the queued tasks, then the music; returns how many tasks ran. */
    public int runTick() {
        int ran = 0;
        for (Runnable task = scheduledTasks.poll(); task != null; task = scheduledTasks.poll()) {
            task.run();
            ran++;
        }
        musicTicker.func_73660_a();
        return ran;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }
}
