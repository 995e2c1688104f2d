/*
 * Groups the string and int constants shared by the web layer into nested interfaces: URL
 * prefixes, script snippets, request codes and header names. Each string constant is produced by a
 * StringDecoder.decode call when its nested interface is first initialized. Its value is therefore
 * known only at runtime, and callers must read it through these fields rather than treat it as a
 * literal. Only IntCodes holds true compile-time constants.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

public interface WebConstants {
    /**
     * Prefixes read by the URL-routing code; each is decoded once per process.
     */
    interface UrlConstants {
        String urlPrefixOne = StringDecoder.decode(new byte[0], new byte[0]);
        String urlPrefixTwo = StringDecoder.decode(new byte[0], new byte[0]);
        String urlPrefixThree = StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Script strings meant for evaluation in the page; each is decoded once when this interface
     * initializes.
     */
    interface ScriptConstants {
        String scriptOne = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptTwo = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptThree = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptFour = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptFive = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptSix = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptSeven = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptEight = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptNine = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptTen = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptEleven = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptTwelve = StringDecoder.decode(new byte[0], new byte[0]);
        String scriptThirteen = StringDecoder.decode(new byte[0], new byte[0]);
    }

    interface IntCodes {
        /**
         * These are compile-time constants, so callers inline their values; changing one requires
         * recompiling every class that uses it.
         */
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    /**
     * Header names; like the other string groups, they cannot be used in switch cases or
     * annotations because they are not constant expressions.
     */
    interface HeaderConstants {
        String headerOne = StringDecoder.decode(new byte[0], new byte[0]);

        String headerTwo = StringDecoder.decode(new byte[0], new byte[0]);
        String headerThree = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
