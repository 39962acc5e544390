/*
 * Certified player message with no fields of its own, so its type alone carries the information.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class HelloMessage extends Message implements CertifiedMessage, PlayerMessage
{

}
