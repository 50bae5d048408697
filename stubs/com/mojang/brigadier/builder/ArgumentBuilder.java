// Stand-in for Brigadier's ArgumentBuilder, also the node it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S> {

    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    /** null on an argument node, which takes any word */
    protected String literal;
    protected SuggestionProvider<S> suggestionsProvider;

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    /** The client's tree only suggests: commands run on the server. */
    public ArgumentBuilder<S> executes(Command<S> command) {
        // Drops the command here; Brigadier's keeps it to run.
        return this;
    }

    /** The child that takes this word of the input, or null. */
    public ArgumentBuilder<S> child(String word) {
        return children.stream().filter(child -> child.literal == null ? !word.isEmpty() : child.literal.equals(word))
                .findFirst().orElse(null);
    }

    public void listSuggestions(SuggestionsBuilder builder) {
        String typed = builder.getRemaining();
        if (literal != null && literal.regionMatches(true, 0, typed, 0, typed.length())) {
            builder.suggest(literal);
        } else if (suggestionsProvider != null) {
            suggestionsProvider.getSuggestions(new CommandContext<>(), builder);
        }
    }
}
