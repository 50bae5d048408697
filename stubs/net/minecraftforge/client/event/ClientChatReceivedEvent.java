// Stand-in for Forge's event for a chat message that arrives from the server.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {

    private final ChatType type;
    private final ITextComponent message;

    public ClientChatReceivedEvent(ChatType type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }

    public ChatType getType() {
        return type;
    }

    public ITextComponent getMessage() {
        return message;
    }
}
