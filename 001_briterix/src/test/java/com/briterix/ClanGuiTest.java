package com.briterix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClanGuiTest extends GameTest {

    @Test
    void tabsSendTheirCommandsWithTheTypedTextAndNothingWhenEmpty() throws Exception {
        run("key E", "button 9");
        assertFalse(run("button 1").contains("sends"));
        typeInto(0, "Knights");
        assertTrue(run("button 1").contains("sends to server: /f create Knights"));

        run("button 101");
        typeInto(1, "100");
        typeInto(2, "50");
        assertTrue(run("button 3").contains("sends to server: /f bank d 100"));
        assertTrue(run("button 4").contains("sends to server: /f bank w 50"));

        run("button 102");
        assertTrue(run("button 2").contains("sends to server: /f show"));
        assertFalse(run("button 6").contains("sends"));
        typeInto(3, "Bob");
        typeInto(4, "Eve");
        assertTrue(run("button 6").contains("sends to server: /f kick Bob"));
        assertTrue(run("button 7").contains("sends to server: /f ban Eve"));

        run("button 103");
        typeInto(5, "Ann");
        typeInto(6, "Tom");
        assertTrue(run("button 8").contains("sends to server: /f promote Ann"));
        assertTrue(run("button 9").contains("sends to server: /f demote Tom"));

        run("button 104");
        assertTrue(run("button 10").contains("sends to server: /f perm"));
        run("move 323 182");
        assertTrue(client.describe().contains("tooltip [Gestion Permission] at 323,182"), client.describe());
    }

    @Test
    void drawingTheScreenLeavesThePlayersRotation() throws Exception {
        player().field_70177_z = 45;
        player().field_70125_A = 20;
        player().field_70761_aq = 40;
        player().field_70759_as = 50;
        player().field_70758_at = 48;
        run("key E", "button 9", "tick");
        assertTrue(run("screen").contains("screen com.briterix.ClanGui"));
        assertArrayEquals(new float[] {45, 20, 40, 50, 48}, new float[] {player().field_70177_z, player().field_70125_A,
                player().field_70761_aq, player().field_70759_as, player().field_70758_at});
    }
}
