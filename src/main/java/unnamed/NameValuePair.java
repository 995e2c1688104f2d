/*
 * A mutable pair of name and value strings. Every getter and setter measures its single field
 * access and prints the duration with a decoded suffix only above a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class NameValuePair {
    private String name = "";
    private String value = "";

    public NameValuePair(String name, String value) {
        // The constructor arguments replace the "" defaults, so null arguments are stored as null.
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long duration = System.currentTimeMillis() - startTime;
        // Whether this branch prints depends only on the measured duration, not on the value.
        if(duration > 1698136091943L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136091942L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        // Setters accept null the same way the constructor does.
        this.value = value;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136091943L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136091943L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
