package BrideDex;

class ByteCodec {

	/**
	 * Null stays null; otherwise an independent array, unaffected by later writes.
	 */
	public static byte[] copy(byte[] bs) {
		return bs == null ? null : bs.clone();
	}
}
