// Stand-in for Brigadier's builders: each builder is also the node of the command tree it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S> {

    protected final List<ArgumentBuilder<S>> children = new ArrayList<>();

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    /** The client's tree only suggests; commands run on the server, so the command is not kept. */
    public ArgumentBuilder<S> executes(Command<S> command) {
        return this;
    }
}
