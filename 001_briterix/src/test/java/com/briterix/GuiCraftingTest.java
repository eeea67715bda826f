package com.briterix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The browser's panel is at guiLeft 152, guiTop 52; recipe k's icon at 72 + 18 * (k % 6), 72 + 18 * (k / 6). */
class GuiCraftingTest extends GameTest {

    private void open(int recipes) throws Exception {
        for (int k = 0; k < recipes; k++) {
            run("recipe Out" + k + " In" + k);
        }
        run("open com.briterix.GuiCrafting");
    }

    private static String centre(int k) {
        return (80 + 18 * (k % 6)) + " " + (80 + 18 * (k / 6));
    }

    @Test
    void clickingAnIconSelectsItsRecipeAndHoveringNamesIt() throws Exception {
        open(8);
        for (int k : new int[] {1, 5, 7}) {
            run("click " + centre(k));
            String screen = client.describe();
            assertTrue(screen.contains("item In" + k + " at 252,72"), screen);
            assertTrue(screen.contains("tooltip [Out" + k + "] at " + centre(k).replace(' ', ',')), screen);
        }
        run("click 300 250");
        assertTrue(client.describe().contains("item In7 at 252,72"));
    }

    @Test
    void pagesStayWithinBounds() throws Exception {
        open(31);
        assertEquals(30, count(client.describe(), "item Out"));
        run("button 0");
        assertTrue(client.describe().contains("item Out0 at 72,72"));
        run("button 1", "button 1");
        String screen = client.describe();
        assertTrue(screen.contains("item Out30 at 72,72"), screen);
        assertEquals(1, count(screen, "item Out"));
        run("button 0");
        assertTrue(client.describe().contains("item Out0 at 72,72"));
        assertFalse(client.describe().contains("item Out30"));
    }
}
