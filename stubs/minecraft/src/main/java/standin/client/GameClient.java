/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package standin.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.lwjgl.input.Keyboard;

/**
 * The game client: loads the mod, starts the integrated server, lets one player join, then takes
 * the user's input one command a line (see the README) and prints what happens.
 */
public class GameClient {
    public static final String GAME_VERSION = "1.12.2";
    public final Minecraft mc;
    public final ModLoader loader;
    private int mouseX;
    private int mouseY;
    private GuiScreen shown;

    public GameClient(File modsSource, File gameDir) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        ForgeRegistries.reset();
        mc = new Minecraft(gameDir);
        loader = new ModLoader(modsSource);
        mc.resources = loader.classLoader;
        loader.load(GAME_VERSION);
        loader.startJei();
        mc.field_71441_e = new World();
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "Player");
        loader.stage(new FMLServerStartingEvent());
        // Posted on the client's bus with the client's player, while the game fires this on the
        // integrated server with that server's own player object.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(mc.field_71439_g));
        System.out.println("[server] Player joined the game");
    }

    /** Arguments: the mod's jar or classes folder, and the game's folder (default: run). */
    public static void main(String[] args) throws Exception {
        GameClient client = new GameClient(new File(args[0]), new File(args.length > 1 ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            client.execute(line);
        }
        System.exit(0);
    }

    /** Runs one command line, then draws the open screen. */
    public void execute(String line) {
        String[] w = line.trim().split("\\s+");
        EntityPlayerSP player = mc.field_71439_g;
        int count = w.length > 2 && w[2].matches("\\d+") ? Integer.parseInt(w[2]) : 1;
        try {
            switch (w[0]) {
                case "key": key(w[1]); break;
                case "type":
                    for (char c : line.trim().substring(4).trim().toCharArray()) {
                        press(Keyboard.KEY_NONE, c);
                    }
                    break;
                case "click": click(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "button": button(Integer.parseInt(w[1])); break;
                case "move":
                    mouseX = Integer.parseInt(w[1]);
                    mouseY = Integer.parseInt(w[2]);
                    break;
                case "screen": draw(); System.out.print(describe()); break;
                case "open": open(w); break;
                case "kill":
                    for (int i = 0; i < count; i++) {
                        // The game fires this on the server when an entity in the world dies; here
                        // it is posted for a fresh entity built only for the event, with the
                        // client player as the damage source.
                        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim(w[1]), new DamageSource(player)));
                    }
                    break;
                case "break":
                case "place":
                    for (int i = 0; i < count; i++) {
                        MinecraftForge.EVENT_BUS.post(w[0].equals("break") ? new BlockEvent.BreakEvent(Blocks.get(w[1]).getDefaultState(), player)
                                : new BlockEvent.PlaceEvent(Blocks.get(w[1]).getDefaultState(), player));
                    }
                    break;
                case "respawn":
                    player.field_70128_L = true;
                    mc.field_71439_g = new EntityPlayerSP(player);
                    // The game fires this on the server with a new server-side player; here the
                    // client's new copy is the event's player.
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(mc.field_71439_g));
                    break;
                case "creative": player.field_71075_bZ.field_75098_d = w[1].equals("on"); break;
                case "effect": player.addEffect(new PotionEffect(Potion.get(w[1]), Integer.parseInt(w[2]) * 20)); break;
                case "recipe": recipe(w); break;
                case "tick":
                    for (int i = 0; i < (w.length > 1 ? Integer.parseInt(w[1]) : 1); i++) {
                        tick();
                    }
                    break;
                case "wait":
                    for (long i = Math.round(Double.parseDouble(w[1]) * 20); i > 0; i--) {
                        // Fifty milliseconds a tick matches the game's twenty ticks a second, but
                        // the tick's own work adds to each pause, so a wait runs a little longer
                        // than it names.
                        Thread.sleep(50);
                        tick();
                    }
                    break;
                case "servers":
                    ServerList list = new ServerList(mc);
                    for (int i = 0; i < list.func_78856_c(); i++) {
                        System.out.println("server " + list.func_78850_a(i).field_78847_a + " " + list.func_78850_a(i).field_78845_b);
                    }
                    break;
                case "": break;
                default: System.out.println("unknown command: " + w[0]);
            }
            draw();
        } catch (Exception e) {
            System.out.println("error: " + e);
            e.printStackTrace();
        }
    }

    /** A key pressed and released: to the open screen, or with none as InputEvent.KeyInputEvent. */
    private void key(String name) {
        int code = Keyboard.getKeyIndex(name);
        if (code < 0) {
            throw new IllegalArgumentException("no key " + name);
        }
        char c = (char) (name.length() == 1 ? Character.toLowerCase(name.charAt(0))
                : code == Keyboard.KEY_ESCAPE ? 27 : code == Keyboard.KEY_BACK ? 8 : code == Keyboard.KEY_RETURN ? 13 : 0);
        press(code, c);
    }

    private void press(int code, char c) {
        for (boolean down : new boolean[] {true, false}) {
            Keyboard.deliver(code, c, down);
            if (mc.field_71462_r != null) {
                // The game reaches this through the screen's input handling, which also posts
                // Forge's GuiScreenEvent.KeyboardInputEvent before and after; calling it directly
                // posts neither.
                mc.field_71462_r.handleKeyboardInput();
            } else {
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
        }
    }

    private void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (mc.field_71462_r == null) {
            throw new IllegalStateException("no screen is open");
        }
        draw();
        mc.field_71462_r.handleMouseClick(x, y, 0);
    }

    /** Clicks the centre of the open screen's button of that id. */
    private void button(int id) {
        if (mc.field_71462_r == null) {
            throw new IllegalStateException("no screen is open");
        }
        for (GuiButton b : mc.field_71462_r.getButtons()) {
            if (b.field_146127_k == id) {
                click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + id + " on the screen");
    }

    private void open(String[] w) throws Exception {
        EntityPlayerSP player = mc.field_71439_g;
        switch (w[1]) {
            case "crafting":
            case "chest":
                GuiContainer gui = w[1].equals("chest") ? new GuiChest(player.field_71071_by, new InventoryBasic(Integer.parseInt(w[2])))
                        : new GuiCrafting(player.field_71071_by, mc.field_71441_e);
                player.field_71070_bA = gui.field_147002_h; // the server opens the window
                mc.func_147108_a(gui);
                break;
            case "multiplayer": mc.func_147108_a(new GuiMultiplayer(mc.field_71462_r)); break;
            default:
                Class<?> type = Class.forName(w[1], true, loader.classLoader);
                mc.func_147108_a((GuiScreen) type.getConstructor(Container.class).newInstance(player.field_71069_bz));
        }
    }

    private Entity victim(String type) {
        switch (type) {
            case "zombie": return new EntityZombie(mc.field_71441_e);
            case "cow": return new EntityCow(mc.field_71441_e);
            case "player": return new EntityPlayer(mc.field_71441_e, "Opponent");
            default: throw new IllegalArgumentException("no entity " + type);
        }
    }

    /** recipe OUTPUT INGREDIENT...: a recipe of those slots in order; - is an empty slot. */
    private void recipe(String[] w) {
        ItemStack output = new ItemStack(w[1]);
        NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
        for (int i = 2; i < w.length; i++) {
            ingredients.add(w[i].equals("-") ? new Ingredient() : new Ingredient(new ItemStack(w[i])));
        }
        ForgeRegistries.RECIPES.register(new IRecipe() {
            @Override
            public ItemStack func_77571_b() {
                return output;
            }

            @Override
            public NonNullList<Ingredient> func_192400_c() {
                return ingredients;
            }
        });
    }

    /** One client tick and one server tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        int ran = mc.runTick();
        if (ran > 0) {
            System.out.println("[client] ran " + ran + " scheduled task(s); last key event: "
                    + Keyboard.getKeyName(Keyboard.getEventKey()) + (Keyboard.getEventKeyState() ? " down" : " up"));
        }
        mc.field_71439_g.tickEffects();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // The game runs the integrated server on its own thread, so its ticks interleave with the
        // client's; here both sides tick on one thread, the server strictly after the client, with
        // nothing done between START and END.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        draw();
    }

    /** Draws a frame of the open screen, first telling when another screen has opened. */
    private void draw() {
        if (mc.field_71462_r != shown) {
            shown = mc.field_71462_r;
            System.out.println("[screen] " + (shown == null ? "closed" : "opened " + shown.getClass().getName()));
        }
        Frame.clear();
        if (shown != null) {
            // The game draws many frames a second with a partial-tick fraction; here a frame is
            // drawn only after a command or tick, always with 0.
            shown.func_73863_a(mouseX, mouseY, 0);
        }
    }

    /** The open screen and what its last frame drew. */
    public String describe() {
        GuiScreen screen = mc.field_71462_r;
        if (screen == null) {
            return "no screen\n";
        }
        StringBuilder sb = new StringBuilder("screen " + screen.getClass().getName() + "\n");
        if (screen instanceof GuiContainer) {
            sb.append("  panel at ").append(((GuiContainer) screen).panel()).append('\n');
        }
        for (GuiButton b : screen.getButtons()) {
            sb.append(String.format("  button %d at %d,%d %dx%d \"%s\"%s%n", b.field_146127_k, b.field_146128_h, b.field_146129_i,
                    b.field_146120_f, b.field_146121_g, b.displayString, b.func_146115_a() ? " hovered" : ""));
        }
        append(sb, "field", Frame.FIELDS);
        append(sb, "text", Frame.TEXTS);
        append(sb, "tooltip", Frame.TOOLTIPS);
        append(sb, "item", Frame.ITEMS);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String kind, List<String> drawn) {
        for (String each : drawn) {
            sb.append("  ").append(kind).append(' ').append(each).append('\n');
        }
    }
}
