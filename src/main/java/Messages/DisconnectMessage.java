/*
 * Certified player message whose only field, whoToDisconnect, gives the short ID of the
 * participant to disconnect.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class DisconnectMessage extends Message implements CertifiedMessage, PlayerMessage 
{
    public short whoToDisconnect;
}
