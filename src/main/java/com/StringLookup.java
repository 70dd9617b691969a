package com;

/**
 * The same string reading as StringDecoder, under the name that part of the code uses.
 */
public class StringLookup extends StringDecoder {
}
