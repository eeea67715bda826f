/*
 * Swaps the vanilla crafting-table and chest screens for the mod's own screens as they open. The
 * crafting screen is cancelled and the custom one opened directly. For a chest, the chest
 * inventory is read by reflection from the vanilla screen, trying the readable field name and then
 * the SRG name. The replacement is then put into the event. If that lookup fails, the vanilla
 * chest screen opens unchanged.
 */
package com.briterix;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiEventHandler {
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Vérification et remplacement de la GUI de table de craft
        if (event.getGui() instanceof net.minecraft.client.gui.inventory.GuiCrafting) {
            // Cancelling stops the vanilla screen; the custom one must be opened separately
            // because the event no longer shows anything.
            event.setCanceled(true);
            Minecraft.func_71410_x().func_147108_a(new CustomGuiCrafting(Minecraft.func_71410_x().field_71439_g.field_71071_by, Minecraft.func_71410_x().field_71441_e));
        }
        // Vérification et remplacement de la GUI du coffre
        if (event.getGui() instanceof GuiChest) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            GuiChest guiChest = (GuiChest) event.getGui();
            IInventory chestInventory = getChestInventory(guiChest);
            if (chestInventory != null) {
                // setGui swaps the screen to be opened and reuses the vanilla screen's container.
                event.setGui(new CustomGuiChest(player.field_71071_by, chestInventory, guiChest.field_147002_h));
            }
        }
    }

    private IInventory getChestInventory(GuiChest guiChest) {
        try {
            Field lowerChestInventoryField;
            try {
                lowerChestInventoryField = GuiChest.class.getDeclaredField("lowerChestInventory"); // Nom MCP
            } catch (NoSuchFieldException e) {
                // The readable name exists only in a development environment; outside it the field
                // carries its SRG name.
                lowerChestInventoryField = GuiChest.class.getDeclaredField("field_147015_w"); // Nom SRG
            }
            lowerChestInventoryField.setAccessible(true);
            return (IInventory) lowerChestInventoryField.get(guiChest);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Returning null makes onGuiOpen leave the vanilla chest screen in place.
            e.printStackTrace();
            return null;
        }
    }
}
