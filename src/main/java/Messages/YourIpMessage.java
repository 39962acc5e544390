/*
 * Certified, timestamped player message carrying a port number and an IP name as a string.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class YourIpMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
        public int port;
        public String ipName;
}
