// Stand-in for Minecraft's ISuggestionProvider.
package net.minecraft.command;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface ISuggestionProvider {

    /** suggest */
    static CompletableFuture<List<String>> func_197005_b(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining();
        for (String candidate : candidates) {
            if (candidate.regionMatches(true, 0, typed, 0, typed.length())) {
                builder.suggest(candidate);
            }
        }
        return builder.buildFuture();
    }
}
