// Stand-in for Forge's ClientChatReceivedEvent.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {

    private final ChatType type;
    /**
     * The message is final here; Forge lets handlers replace it.
     */
    private final StringTextComponent message;

    public ClientChatReceivedEvent(ChatType type, StringTextComponent message) {
        this.type = type;
        this.message = message;
    }

    public ChatType getType() {
        return type;
    }

    public StringTextComponent getMessage() {
        return message;
    }
}
