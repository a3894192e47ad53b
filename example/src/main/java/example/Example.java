package example;

/** The host's part: starts the mod through the stand-in loader (filled in as the build grows). */
public final class Example {
    public static void main(String[] args) {
        System.out.println("nightlights example: the start is not in the build yet");
    }
}
