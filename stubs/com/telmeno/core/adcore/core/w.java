// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the SDK config (obfuscated name) and its builder; the builder keeps every value.
package com.telmeno.core.adcore.core;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Supplier;

public class w {
    private boolean S;
    private int n0;
    private String f1;
    private String N;
    private String v;
    private String y;
    private String T;
    private String E0;
    private String u0;
    private String t;
    private String h;
    private int i;
    private Object g;
    private String e;
    private String X0;
    private Runnable O;
    private String R0;
    private String S0;
    private String d1;
    private Supplier<JSONObject> C0;
    private Object z;
    private String o0;
    private boolean r;
    private String N0;
    private String h0;
    private String i0;
    private String U;
    private String d0;
    private String e0;
    private String q0;
    private String P;
    private String H0;
    private String I0;
    private String Z0;
    private String a1;
    private String c1;
    private String b1;
    private String p;
    private String m;
    private String T0;
    private String U0;
    private String f;
    private Class<?> b0;
    private Class<?> X;
    private String D0;
    private boolean V0;
    private boolean l0;
    private Class<?> M0;
    private Object J0;
    private int z0;
    private int y0;
    private Object v0;
    private Object A;
    private String g1;
    private List<String> L;
    private String h1;

    public static Builder M() {
        return new Builder();
    }

    public Class<?> getActivityClass() {
        return b0;
    }

    public boolean isLogEnabled() {
        return V0;
    }

    public boolean isResumeCheckEnabled() {
        return l0;
    }

    public boolean isDebug() {
        return S;
    }

    public String Z() {
        return h0;
    }

    public String b1() {
        return h1;
    }

    public boolean K1() {
        return r;
    }

    public String getChannel() {
        return t;
    }

    public Object getParamTag() {
        return f;
    }

    public String getOaid() {
        return null;
    }

    public JSONObject getAppParam() {
        return C0 == null ? null : C0.get();
    }

    public static class Builder {
        private final w config = new w();

        public Builder S(boolean value) {
            config.S = value;
            return this;
        }

        public Builder n0(int value) {
            config.n0 = value;
            return this;
        }

        public Builder f1(String value) {
            config.f1 = value;
            return this;
        }

        public Builder N(String value) {
            config.N = value;
            return this;
        }

        public Builder v(String value) {
            config.v = value;
            return this;
        }

        public Builder y(String value) {
            config.y = value;
            return this;
        }

        public Builder T(String value) {
            config.T = value;
            return this;
        }

        public Builder E0(String value) {
            config.E0 = value;
            return this;
        }

        public Builder u0(String value) {
            config.u0 = value;
            return this;
        }

        public Builder t(String value) {
            config.t = value;
            return this;
        }

        public Builder h(String value) {
            config.h = value;
            return this;
        }

        public Builder i(int value) {
            config.i = value;
            return this;
        }

        public Builder g(Object value) {
            config.g = value;
            return this;
        }

        public Builder e(String value) {
            config.e = value;
            return this;
        }

        public Builder X0(String value) {
            config.X0 = value;
            return this;
        }

        public Builder O(Runnable value) {
            config.O = value;
            return this;
        }

        public Builder R0(String value) {
            config.R0 = value;
            return this;
        }

        public Builder S0(String value) {
            config.S0 = value;
            return this;
        }

        public Builder d1(String value) {
            config.d1 = value;
            return this;
        }

        public Builder C0(Supplier<JSONObject> value) {
            config.C0 = value;
            return this;
        }

        public Builder z(Object value) {
            config.z = value;
            return this;
        }

        public Builder o0(String value) {
            config.o0 = value;
            return this;
        }

        public Builder r(boolean value) {
            config.r = value;
            return this;
        }

        public Builder N0(String value) {
            config.N0 = value;
            return this;
        }

        public Builder h0(String value) {
            config.h0 = value;
            return this;
        }

        public Builder i0(String value) {
            config.i0 = value;
            return this;
        }

        public Builder U(String value) {
            config.U = value;
            return this;
        }

        public Builder d0(String value) {
            config.d0 = value;
            return this;
        }

        public Builder e0(String value) {
            config.e0 = value;
            return this;
        }

        public Builder q0(String value) {
            config.q0 = value;
            return this;
        }

        public Builder P(String value) {
            config.P = value;
            return this;
        }

        public Builder H0(String value) {
            config.H0 = value;
            return this;
        }

        public Builder I0(String value) {
            config.I0 = value;
            return this;
        }

        public Builder Z0(String value) {
            config.Z0 = value;
            return this;
        }

        public Builder a1(String value) {
            config.a1 = value;
            return this;
        }

        public Builder c1(String value) {
            config.c1 = value;
            return this;
        }

        public Builder b1(String value) {
            config.b1 = value;
            return this;
        }

        public Builder p(String value) {
            config.p = value;
            return this;
        }

        public Builder m(String value) {
            config.m = value;
            return this;
        }

        public Builder T0(String value) {
            config.T0 = value;
            return this;
        }

        public Builder U0(String value) {
            config.U0 = value;
            return this;
        }

        public Builder f(String value) {
            config.f = value;
            return this;
        }

        public Builder b0(Class<?> value) {
            config.b0 = value;
            return this;
        }

        public Builder X(Class<?> value) {
            config.X = value;
            return this;
        }

        public Builder D0(String value) {
            config.D0 = value;
            return this;
        }

        public Builder V0(boolean value) {
            config.V0 = value;
            return this;
        }

        public Builder l0(boolean value) {
            config.l0 = value;
            return this;
        }

        public Builder M0(Class<?> value) {
            config.M0 = value;
            return this;
        }

        public Builder J0(Object value) {
            config.J0 = value;
            return this;
        }

        public Builder z0(int value) {
            config.z0 = value;
            return this;
        }

        public Builder y0(int value) {
            config.y0 = value;
            return this;
        }

        public Builder v0(Object value) {
            config.v0 = value;
            return this;
        }

        public Builder A(Object value) {
            config.A = value;
            return this;
        }

        public Builder g1(String value) {
            config.g1 = value;
            return this;
        }

        public Builder L(List<String> value) {
            config.L = value;
            return this;
        }

        public Builder h1(String value) {
            config.h1 = value;
            return this;
        }

        public w q() {
            return config;
        }
    }
}
