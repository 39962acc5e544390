/*
 * Message with no fields and no delivery marker interfaces.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;

public class StopHandlerMessage extends Message
{

}
