// Stand-in for Minecraft 1.20.1 Main: the game's start; boots the client with the mod, makes a flat world and reads commands from stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Main {
    /**
     * Args are ignored, unlike Minecraft, which parses them.
     */
    public static void main(String[] args) throws IOException {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            String output = console.run(line);
            if (!output.isEmpty()) System.out.println(output);
        }
    }
}
