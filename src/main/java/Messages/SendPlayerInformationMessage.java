/*
 * Certified, timestamped player message carrying two short IDs: a source player in fromWhichPlayer
 * and a recipient in to.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class SendPlayerInformationMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
        public short fromWhichPlayer;
        public short to;
}
