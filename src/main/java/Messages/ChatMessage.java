/*
 * Chat line sent as a certified, player-tagged, timestamped network message that carries a short
 * playerID and a text string.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class ChatMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
        	public short playerID;
			public String text;
}
