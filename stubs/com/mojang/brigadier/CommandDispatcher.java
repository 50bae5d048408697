// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Appends the node even when a literal of the same name is already registered; Brigadier
     * merges the two into one node.
     */
    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public CompletableFuture<List<String>> getCompletionSuggestions(String input) {
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) {
            node = node.child(words[i]);
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        if (node != null) {
            node.children.forEach(child -> child.listSuggestions(builder));
        }
        return builder.buildFuture();
    }
}
