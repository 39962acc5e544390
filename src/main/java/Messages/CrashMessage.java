/*
 * Certified player message that names two collision partners by short IDs, one for the receiving
 * side and one for the sending side.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class CrashMessage extends Message implements CertifiedMessage, PlayerMessage
{
    public short collisionPartnerReceiver;
    public short collisionPartnerSender;
}
