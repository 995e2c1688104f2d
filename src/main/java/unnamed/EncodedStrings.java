/*
 * Holds a table of public string constants, each produced at class initialization by passing a
 * pair of byte arrays to StringDecoder.decode. Other classes read these fields instead of carrying
 * literals. Every field is filled the first time the class is initialized, in the order the fields
 * are declared.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Each value comes from a method call rather than a literal, so none of these fields is a
 * compile-time constant: callers read the field at run time instead of having the text copied into
 * their own class files, and the fields cannot serve as switch case labels or annotation values.
 */
public class EncodedStrings {
   /**
    * If any decode call throws, the whole class fails to initialize with
    * ExceptionInInitializerError, and later use of any field in this class then raises
    * NoClassDefFoundError, not just use of the field that failed.
    */
   public static final String strLowerA = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerB =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Each field is public, static and final, so it is assigned once during initialization and
    * cannot be reassigned from outside; the String value itself is immutable.
    */
   public static final String strLowerC =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerD =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerE =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerF =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerG =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerH =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerI =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerJ =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerK =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Declared on one line like strLowerA and strLowerZ, but otherwise the same as its neighbours;
    * the line breaks in this table carry no meaning.
    */
   public static final String strLowerL = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerM =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerN =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerO =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerP =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerQ =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerR =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerS =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerT =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerU =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerV =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerW =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerX =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerY =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strLowerZ = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * The upper-case group is decoded after the whole lower-case group, because static initializers
    * run from top to bottom.
    */
   public static final String strUpperA =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperB =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperC =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperD =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperE =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperF =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperG =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperH =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperI =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperJ =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperK =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperL =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperM =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperN =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperO =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperP =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperQ =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperR =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperS =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperT =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperU =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperV =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperW =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperX =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperY =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strUpperZ =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * The indexed group is initialized last; code that runs during this class's own initialization
    * and reads a field further down would see null, so no initializer here should refer to a later
    * field.
    */
   public static final String strIndexA0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexB0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexC0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexD0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexE0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexF0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexG0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexH0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexI0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Marked deprecated, so the compiler warns at each use of strIndexJ0 outside this class; the
    * value is still decoded and available like the others.
    */
   @Deprecated
   public static final String strIndexJ0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexK0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String strIndexL0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Adding a new field below this one keeps the existing initialization order for every field
    * above it.
    */
   public static final String strIndexM0 =
      StringDecoder.decode(new byte[]{}, new byte[]{});
}
