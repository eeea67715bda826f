/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Holds what was registered of one type, in order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final List<V> values = new ArrayList<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        values.add(type.cast(value));
    }

    @Override
    public Iterator<V> iterator() {
        return values.iterator();
    }
}
