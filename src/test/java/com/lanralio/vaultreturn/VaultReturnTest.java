/*
 * Drives the plugin through StandInServer with scripted input lines and compares everything
 * printed, so each test checks both the chat messages and the final balances.
 */
package com.lanralio.vaultreturn;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Test;

public class VaultReturnTest {

    /** Starts the server with the default config, feeds it the lines and returns what it printed. */
    private static String run(String lines) throws Exception {
        // saveDefaultConfig copies the bundled config only when this file is absent, so deleting
        // it makes each run start from the default rather than a file left by an earlier run.
        Files.deleteIfExists(Path.of("plugins/VaultReturn/config.yml"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        // main returns once the scanner runs out of lines, so the captured output is complete
        // here.
        StandInServer.main(null);
        return out.toString("UTF-8");
    }

    @Test
    public void killMovesShareCappedAndImmuneEmptySelfOrNoKillerMoveNothing() throws Exception {
        // al's 200 loses 50 to bob, then bob's 1050 loses 100 to al, giving 250 and 950;
        // zero-balance cy and immune dan lose nothing, and the self-kill and killer-less death
        // print nothing.
        assertEquals("[bob] §aYou took 50.0 from al.\n[al] §cbob took 50.0 from you.\n"
                + "[al] §aYou took 100.0 from bob.\n[bob] §cal took 100.0 from you.\n"
                + "[bob] §ecy has nothing.\n[bob] §edan is immune.\nal: 250.0\nbob: 950.0\ndan: 50.0\n",
                run("player al 200\nplayer bob 1000\nplayer cy 0\nplayer dan 50 vaulttransfer.immune\n"
                        + "death al bob\ndeath bob al\ndeath cy bob\ndeath dan bob\ndeath bob bob\ndeath bob\n"
                        + "balance al\nbalance bob\nbalance dan\n"));
    }

    @Test
    public void commandAnswers() throws Exception {
        // bob holds no permissions, and RELOAD in capitals still reloads.
        assertEquals("[bob] §cNo permission.\n[console] §eUsage: /vaulttransfer reload\n"
                + "[console] §cUnknown subcommand.\n[console] §aConfig reloaded.\n",
                run("player bob 10\nas bob /vaulttransfer reload\n/vaulttransfer\n/vaulttransfer x\n/vaulttransfer RELOAD\n"));
    }
}
