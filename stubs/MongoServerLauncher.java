// Test stand-in launcher: runs de.bwaldvogel's mongo-java-server (in memory) on 127.0.0.1:<port>;
// started by start-servers.sh as a single-file program with the classpath of pom.xml's profile "mongo".
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerLauncher {
  public static void main(String[] args) throws InterruptedException {
    new MongoServer(new MemoryBackend()).bind("127.0.0.1", Integer.parseInt(args[0]));
    Thread.currentThread().join();
  }
}
