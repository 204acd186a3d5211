package org.galrarel.versioned.storage.bigtable;

import java.util.Set;

import com.google.cloud.bigtable.admin.v2.BigtableTableAdminClient;
import com.google.cloud.bigtable.admin.v2.models.CreateTableRequest;
import com.google.cloud.bigtable.data.v2.BigtableDataClient;
import com.google.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;

/**
 * The tables {prefix}_refs and {prefix}_objs, row key repository id + NUL + reference name / obj id bytes, family
 * "f" with the cells "d" (serialized reference or obj) and "t" (obj type), all at timestamp 0.
 */
public final class BigTableBackend implements Backend {
  static final String FAMILY = "f";
  static final ByteString DATA = ByteString.copyFromUtf8("d");
  static final ByteString TYPE = ByteString.copyFromUtf8("t");

  final BigtableDataClient data;
  private final BigtableTableAdminClient admin;
  final String refsTable;
  final String objsTable;

  public BigTableBackend(BigTableBackendConfig config) {
    this.data = config.dataClient();
    this.admin = config.tableAdminClient();
    this.refsTable = config.tablePrefix() + "_refs";
    this.objsTable = config.tablePrefix() + "_objs";
  }

  static ByteString prefix(String repositoryId) {
    return ByteString.copyFromUtf8(repositoryId + '\u0000');
  }

  @Override
  public String setupSchema() {
    for (String table : new String[] {refsTable, objsTable}) {
      if (!admin.exists(table)) {
        admin.createTable(CreateTableRequest.of(table).addFamily(FAMILY));
      }
    }
    return "BigTable tables " + refsTable + ", " + objsTable + " of project " + admin.getProjectId()
        + ", instance " + admin.getInstanceId();
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new BigTablePersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    for (String repositoryId : repositoryIds) {
      admin.dropRowRange(refsTable, prefix(repositoryId));
      admin.dropRowRange(objsTable, prefix(repositoryId));
    }
  }

  @Override
  public void close() {
    data.close();
    admin.close();
  }
}
