/*
 * Certified, timestamped player message whose single field, to, holds the short ID of the
 * participant it addresses.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class SendYourInformationMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage 
{
        public short to;
}
