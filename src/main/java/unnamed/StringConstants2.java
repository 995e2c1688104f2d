/*
 * Declares eight String constants, each computed by StringDecoder.decode when the interface is
 * initialised. They are implicitly public, static and final, and any class can read them or get
 * them by implementing the interface.
 */
package unnamed;

public interface StringConstants2 {

    String firstString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    String fourthString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    String fifthString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    String sixthString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    String seventhString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    String eighthString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

}
