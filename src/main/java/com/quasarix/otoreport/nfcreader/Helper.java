/*
 * Provides two static helpers: a byte-to-text conversion that looks up each 4-bit nibble in a
 * fixed table, and a reflective call. The reflective call gets its class name and its method name
 * from decodeName. It loads that class through the static classLoader and invokes a public (int,
 * int, char) method on the static receiver. decodeName and invokeByReflection both advance the
 * shared opCounter and opState fields, each reduced modulo 128, around their work.
 */
package com.quasarix.otoreport.nfcreader;

public class Helper {
    private static int opCounter = 1;

    private static Object classLoader;

    private static Object receiver;

    private static int opState;

    /**
     * Sixteen entries, indexed by a nibble value from 0 to 15.
     */
    private static final byte[] HEX_CHAR_TABLE;

    private static final short[] shortTable;

    public static final int STATUS_CODE = 121;

    static {
        shortTable = new short[0];
        HEX_CHAR_TABLE = new byte[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
    }

    public static String getHexString(byte[] bytes, int length) {
        byte[] hexChars = new byte[length * 2];
        int count = 0;
        int position = 0;
        for (byte b : bytes) {
            if (count >= length) {
                break;
            }
            count++;
            int next = position + 1;
            byte[] table = HEX_CHAR_TABLE;
            // Masking with 0xFF first stops a negative byte from sign-extending, so the shift
            // always yields 0 to 15.
            hexChars[position] = table[(b & 0xFF) >>> 4];
            position += 2;
            hexChars[next] = table[b & 0xF];
        }
        return new String(hexChars);
    }

    // Decodes an obfuscated name from the given seed values
    private static String decodeName(int count, short seed, int offset) {
        int state = opState;
        // Each bitwise sum in this class is a plain addition: (x & y) + (x | y), ((x | y) << 1) -
        // (x ^ y) and (x ^ y) + ((x & y) << 1) all equal x + y, so here mixed is opState + 87;
        // opState 10 gives 97.
        int mixed = (state & 0x57) + (state | 0x57);
        opCounter = mixed % 128;
        int parity = mixed % 2;
        int negOffset = -offset;
        // base is 781 - offset; with offset 227 it is 554, and index below works out to base - 70
        // + 71, that is base + 1, here 555.
        int base = (negOffset ^ 0x30d) + ((negOffset & 0x30d) << 1);
        short[] table = shortTable;
        int step = (state ^ 0x2b) + ((state & 0x2b) << 1);
        int counter = step % 128;
        opCounter = counter;
        int size;
        int first;
        char[] chars;
        // The parity of opState + 43 picks the layout: even gives count + 36 characters with the
        // first set to 23640 % seed (a seed of 0 throws ArithmeticException), odd gives 36 - count
        // characters with the first set to 953 - seed; count 32 therefore yields 68 or 4
        // characters.
        if (step % 2 == 0) {
            size = count + 36;
            first = 23640 % seed;
            chars = new char[size];
        } else {
            size = 36 - count;
            int negSeed = -seed;
            first = ((negSeed | 0x3b9) << 1) - (negSeed ^ 0x3b9);
            chars = new char[size];
        }
        chars[0] = (char) first;
        int adjusted = ((base | 0xffffffba) << 1) - (base ^ 0xffffffba);
        int index = ((adjusted | 0x47) << 1) - (adjusted ^ 0x47);
        int next = counter + 3;
        opState = next % 128;
        int parity2 = next % 2;
        if (1 == size) {
            short entry = table[index];
            int total = (first & entry) + (entry | first);
            chars[1] = (char) (((total | 0x7fa) << 1) - (total ^ 0x7fa));
            counter += 3;
            opState = counter % 128;
            int parity3 = counter % 2;
        }
        String result = new String(chars);
        int last = opState + 13;
        opCounter = last % 128;
        int parity4 = last % 2;
        return result;
    }

    /**
     * Boxes the three arguments in declared order, loads the class through classLoader, looks up
     * the public method by name and by an (int, int, char) signature, and invokes it on receiver,
     * returning its result unchanged.
     */
    public static Object invokeByReflection(int first, int second, char third) throws Throwable {
        int state = opState;
        int mixed = ((state | 0xb) << 1) - (state ^ 0xb);
        opCounter = mixed % 128;
        int parity = mixed % 2;
        Object target = receiver;
        int mixed2 = ((state | 9) << 1) - (state ^ 9);
        opCounter = mixed2 % 128;
        int parity2 = mixed2 % 2;
        int mixed3 = (state ^ 0x79) + ((state & 0x79) << 1);
        opCounter = mixed3 % 128;
        int parity3 = mixed3 % 2;
        try {
            Object[] args = new Object[3];
            args[2] = third;
            args[1] = second;
            Integer boxedFirst = first;
            int current = opState;
            int step = (current ^ 5) + ((current & 5) << 1);
            opCounter = step % 128;
            int parity4 = step % 2;
            args[0] = boxedFirst;
            // Passing true makes forName run the class's static initializers if they have not run
            // yet.
            Class<?> targetClass = Class.forName(decodeName(32, (short) 842, 227), true, (ClassLoader) classLoader);
            int step2 = opCounter + 63;
            opState = step2 % 128;
            int parity5 = step2 % 2;
            String methodName = decodeName((byte) shortTable[0], (short) 502, (short) 368);
            int counter = opCounter;
            int step3 = ((counter | 0x49) << 1) - (counter ^ 0x49);
            opState = step3 % 128;
            int parity6 = step3 % 2;
            Class[] paramTypes = new Class[3];
            // getMethod matches the primitive parameter types exactly, while invoke unboxes the
            // Integer and Character values in args to fit them.
            paramTypes[1] = paramTypes[0] = int.class;
            paramTypes[2] = char.class;
            // A null receiver works only when the resolved method is static.
            Object result = targetClass.getMethod(methodName, paramTypes).invoke(target, args);
            int counter2 = opCounter;
            int step4 = (counter2 & 0xd) + (counter2 | 0xd);
            opState = step4 % 128;
            int parity7 = step4 % 2;
            return result;
        } catch (Throwable e) {
            // Rethrow the underlying cause of reflective failures
            Throwable cause = e.getCause();
            // invoke wraps whatever the called method throws in InvocationTargetException, so
            // unwrapping hands callers the original exception; lookup failures that carry no cause
            // are rethrown as they are.
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }
}
