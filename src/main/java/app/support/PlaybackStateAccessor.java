/*
 * Static getters that each cast an untyped Object to android.media.session.PlaybackState and
 * return one of its properties; any other argument type throws ClassCastException.
 */
package app.support;

import android.media.session.PlaybackState;

import java.util.List;

public class PlaybackStateAccessor {
   public static int getState(Object state)
   {
      return ((PlaybackState)state).getState();
   }

   /**
    * The position is the one recorded at getLastPositionUpdateTime, so the current position needs
    * that time and the playback speed as well.
    */
   public static long getPosition(Object state)
   {
      return ((PlaybackState)state).getPosition();
   }

   public static long getBufferedPosition(Object state)
   {
      return ((PlaybackState)state).getBufferedPosition();
   }

   public static float getPlaybackSpeed(Object state)
   {
      return ((PlaybackState)state).getPlaybackSpeed();
   }

   public static long getActions(Object state)
   {
      return ((PlaybackState)state).getActions();
   }

   public static CharSequence getErrorMessage(Object state)
   {
      return ((PlaybackState)state).getErrorMessage();
   }

   public static long getLastPositionUpdateTime(Object state)
   {
      return ((PlaybackState)state).getLastPositionUpdateTime();
   }

   public static List<Object> getCustomActions(Object state)
   {
      // The double cast through List<?> only changes the static type to List<Object>; the same
      // list object is returned.
      return (List<Object>)(List<?>) ((PlaybackState)state).getCustomActions();
   }

   public static long getActiveQueueItemId(Object state)
   {
      return ((PlaybackState)state).getActiveQueueItemId(
              
              
              
              );
   }
}
