/*
 * Iterator base that buffers one element ahead: subclasses implement computeNext to set next and
 * nextAvailable. hasNext computes lazily on first use, and next returns the buffered value, then
 * computes the following one at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BufferedIterator<T> implements Iterator<T> {
   protected T next;
   protected boolean nextAvailable;
   protected boolean computed;

   protected abstract void computeNext();

   @Override
   public boolean hasNext() {
      if (!this.computed) {
         this.computeNext();
         this.computed = true;
      }

      return this.nextAvailable;
   }

   @Override
   public T next() {
      if (!this.computed) {
         this.hasNext();
      }

      if (this.nextAvailable) {
         T value = this.next;
         // Prefetching here means hasNext never recomputes, since computed stays true from the
         // first call on.
         this.computeNext();
         if (!this.nextAvailable) {
            this.next = null;
         }

         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("remove not supported");
   }
}
