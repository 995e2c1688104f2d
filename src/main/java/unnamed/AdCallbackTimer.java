/*
 * Implements every AdListener callback with the same body: it reads the clock twice in a row,
 * subtracts, and prints the difference followed by a decoded string only when the difference
 * exceeds a fixed threshold. No callback keeps state or calls anything else, so the order in which
 * the ad code fires them does not matter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

// Every callback only runs a timing check whose threshold is never reached.
public class AdCallbackTimer implements AdListener {
   @Override
   public void onAdResult(Object result) {
      // Both reads use the wall clock, which can be adjusted between them; a backward step gives a
      // negative elapsed value, which still stays below the threshold.
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      // The limit is a long literal and elapsed is also a long, so the comparison needs no cast
      // and cannot overflow.
      if(elapsed > 1698136091740L) {
         // Concatenation prints the number first and the decoded text after it; the decode call
         // runs only inside this branch.
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdClicked() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdClosed() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdFailed(String message) {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdLoaded() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdShowFailed() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdShowed() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onRewardFinish() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onSkippedVideo() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onStimulateSuccess() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * This callback repeats the shared body unchanged, so a change to the timing check has to be
    * made in all eleven methods alike.
    */
   @Override
   public void onVideoFinish() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1698136091740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
