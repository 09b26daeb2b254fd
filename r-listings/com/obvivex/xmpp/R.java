package com.obvivex.xmpp;

public final class R {
    public static final class id {
        public static final int bind_button=0x7f0c028a;
        public static final int input_editex=0x7f0c0289;
        public static final int rec_msg_textview=0x7f0c028b;
    }
    public static final class layout {
        public static final int main=0x7f030085;
    }
}
