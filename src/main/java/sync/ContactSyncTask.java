package sync;

import java.util.List;

import records.ContactRecord;

/**
 * A sync task: the store it reads active records from and the scheduler it hands them to.
 */
public class ContactSyncTask {
    public RecordStore recordStore;
    public Scheduler scheduler;

    public ContactSyncTask(RecordStore recordStore, Scheduler scheduler) {
        this.recordStore = recordStore;
        this.scheduler = scheduler;
    }

    public interface RecordStore {
        List<ContactRecord> loadActiveRecords();
    }

    public interface Scheduler {
        void schedule(ContactRecord record, int attempt);
    }
}
