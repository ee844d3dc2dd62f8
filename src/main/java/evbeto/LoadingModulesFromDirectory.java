/*
 * Loads Java modules from directories into the running program by defining their classes in this
 * class loader, and keeps the resulting classes, properties files and module references for
 * callers. One constructor loads every module found in a first directory, in an order where
 * modules needed by others in that directory come first. The other loads one named module after
 * recursively loading the modules it requires that pass a filter. Both end in
 * loadingClassesFromModuleReference, which resolves the module against the boot layer, loads its
 * properties files, and defines its inner and top-level classes over repeated rounds so that
 * classes that fail can be tried again.
 */
package evbeto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.module.Configuration;
import java.lang.module.ModuleDescriptor;
import java.lang.module.ModuleFinder;
import java.lang.module.ModuleReader;
import java.lang.module.ModuleReference;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import program.Program;

/**
 * Acts as the defining loader for every class read from module contents, so the findLoadedClass
 * and defineClass calls below all refer to this one loader and a class name is defined at most
 * once per instance.
 */
public class LoadingModulesFromDirectory extends ClassLoader {
    /**
     * Every class defined by this loader, in definition order, across all modules loaded by the
     * instance; the getter hands out this same list.
     */
    private final List<Class> listOfClasses = new LinkedList();
    /**
     * One Properties object per .properties file loaded, filled only for modules that were
     * resolved into a layer.
     */
    private final List<Properties> listOfResources = new LinkedList();
    /**
     * Module references keyed by module name. The directory constructor fills it with every module
     * in the first directory before any is loaded; each module whose loading ends without an
     * IOException is put again at the end of loadingClassesFromModuleReference.
     */
    private TreeMap<String, ModuleReference> listOfLoadedModules;
    
    
    /**
     * Loading all the modules in dir1
     * @param dir1
     * @param dir2 second moduledir
     */
    public LoadingModulesFromDirectory(String dir1, String dir2) {
        
        Path pathDir1 = null;
        Path pathDir2 = null;
        if (dir1 != null) {
            pathDir1 = new File(dir1).toPath();
        }
        if (dir2 != null) {
            pathDir2 = new File(dir2).toPath();
        }
        // When either directory is null, only pathDir1 is searched. The finder may see modules in
        // dir2 for resolving dependencies, but only modules found in dir1 are ordered and loaded.
        ModuleFinder moduleFinder = null;
        if (pathDir1 != null && pathDir2 != null) {
            moduleFinder = ModuleFinder.of(pathDir1, pathDir2);
        } else {
            // use first path
            moduleFinder = ModuleFinder.of(pathDir1);
        }
        ModuleLayer bootLayer = ModuleLayer.boot();
        // get dependency sorted module references
        TreeMap<Integer, ModuleReference> moduleRefs = loadingAllModuleReferences(dir1);
        // Keys of moduleRefs run from 0 to size-1 without gaps, one per module in dir1, so
        // get(ucv) walks the modules in dependency order; the null parent gives any failure dialog
        // no owner frame.
        for (int ucv = 0; ucv < moduleRefs.size(); ucv++) {
            ModuleReference moduleRef = moduleRefs.get(ucv);
            loadingClassesFromModuleReference(null, moduleRef, moduleFinder, bootLayer);
        }
        
    }
    
    /**
     * Loading a specific module
     * @param parent
     * @param dir1
     * @param dir2
     * @param moduleName
     */
    public LoadingModulesFromDirectory(JFrame parent, String dir1, String dir2, String moduleName) {
        // This path starts with an empty map and adds only the modules that are actually loaded.
        listOfLoadedModules = new TreeMap();
        File targetDir1 = new File(dir1);
        File targetDir2 = new File(dir2);
        // Both directories are required here, since each is passed to new File.
        ModuleFinder moduleFinder = ModuleFinder.of(targetDir1.toPath(), targetDir2.toPath());
        ModuleLayer bootLayer = ModuleLayer.boot();
        // A module found in either directory is loaded with its dependencies; one not found in
        // either loads nothing.
        if (moduleFinder.find(moduleName).isPresent()) {
            loadingModuleWithDepencies(parent, moduleFinder, moduleName, bootLayer);
        }
    }
    
    /**
     * Load modules recursive as of module depencies
     * @param parent
     * @param moduleFinder
     * @param moduleName
     * @param bootLayer
     */
    private void loadingModuleWithDepencies(JFrame parent, ModuleFinder moduleFinder, String moduleName, ModuleLayer bootLayer) {
        // Required modules are looked up with the same finder, so each must be in one of the two
        // directories for get() to return.
        ModuleReference moduleRef = moduleFinder.find(moduleName).get();
        Object[] requiredModules = moduleRef.descriptor().requires().toArray();
        for (int rmdx = 0; rmdx < requiredModules.length; rmdx++) {
            // The filter works on the text form of Requires, which includes modifiers and any
            // compiled version, such as "mandated java.base" or a name followed by " (@" and a
            // version; the recursion below uses the bare name.
            String reqModuleName = requiredModules[rmdx].toString();
            System.out.println("reqModuleName = " + reqModuleName);
            if (moduleLoadPermission(reqModuleName)) {
                loadingModuleWithDepencies(parent, moduleFinder, ((ModuleDescriptor.Requires) requiredModules[rmdx]).name(), bootLayer);
            }
        }
        System.out.println("loadingModuleWithDepencies = " + moduleRef.descriptor().name());
        // Dependencies are loaded first, depth first, so a required module's classes are defined
        // before those of the module that uses them.
        loadingClassesFromModuleReference(parent, moduleRef, moduleFinder, bootLayer);
    }
    
    /**
     * Decides from the Requires text whether a required module is loaded from the directories:
     * false for java.base, for java-prefixed modules that carry a compiled version, for one fixed
     * module name, and for any name that Program.systemModules maps to a non-null value.
     */
    private boolean moduleLoadPermission(String moduleName) {
        if (moduleName.startsWith("mandated java.base")) {
            return false;
        }
        if (moduleName.startsWith("java") && moduleName.contains("(@")) {
            return false;
        }
        if (moduleName.equals("PsxCad")) {
            return false;
        }
        // system dependencies, never load
        if (Program.systemModules.get(moduleName) != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the live list, so later loads by this instance show up in it.
     */
    public List<Class> getListOfClasses() {
        return listOfClasses;
    }
    
    public List<Properties> getListOfResources() {
        return listOfResources;
    }
    
    /**
     * May be null if no constructor path has assigned it.
     */
    public TreeMap<String, ModuleReference> getListLoadedModules() {
        return listOfLoadedModules;
    }
    
    /**
     * Loading all the modules in the specified modulespath folder
     * as a ModuleReference list.
     * List of Modulereferences will be returned in ddendencies order sorted by an integer value.
     * @param modulespath1
     * @return TreeMap of Modulereferences with Dependencies list index
     */
    private TreeMap<Integer, ModuleReference> loadingAllModuleReferences(String modulespath1) {
        // Replaced on every call, so the map holds only the modules found in this directory.
        listOfLoadedModules = new TreeMap();
        File targetDir = new File(modulespath1);
        // load all modules without using system modules
        ModuleFinder moduleFinder = ModuleFinder.of(targetDir.toPath());
        Set<ModuleReference> colModuleReference = moduleFinder.findAll();
        ModuleReference[] moduleRefs = colModuleReference.toArray(new ModuleReference[colModuleReference.size()]);
        
        // Names of all modules in the directory; requires that point outside it, such as platform
        // modules, are ignored when ordering.
        HashSet<String> mudulenames = new HashSet();
        for (ModuleReference aref : moduleRefs) {
            mudulenames.add(aref.descriptor().name());
        }
        List<String> dependenciesOrderedModulesList = new LinkedList<>();
        // Depth-first post-order walk: after this loop each module name appears once, after the
        // names of its in-directory dependencies, and already placed names are skipped so shared
        // dependencies are not duplicated.
        for (int ucv = 0; ucv < moduleRefs.length; ucv++) {
            // dependencies within the folder are added before the module using them
            addModuleWithDependencies(moduleRefs[ucv], moduleRefs, dependenciesOrderedModulesList);
        }
        // now sort modules as of dependencies all within set of modules
        for (int ucv = 0; ucv < moduleRefs.length; ucv++) {
            // re-order dependencies to front positions of the list in new loop check
            ModuleReference moduleRef = moduleRefs[ucv];
            ModuleDescriptor moduleDescr = moduleRef.descriptor();
            String moduleName = moduleDescr.name();
            Set<ModuleDescriptor.Requires> colReq = moduleDescr.requires();
            ModuleDescriptor.Requires[] requires = colReq.toArray(new ModuleDescriptor.Requires[colReq.size()]);
            for (int rcv = 0; rcv < requires.length; rcv++) {
                String requireName = requires[rcv].name();
                if (mudulenames.contains(requireName)) {
                    // existing dependency, move dependend module to position in order before using it
                    int idxA = dependenciesOrderedModulesList.indexOf(requireName);
                    int idxB = dependenciesOrderedModulesList.indexOf(moduleName);
                    // Worked case: list [A, B] with A requiring B gives idxA=1 > idxB=0, so B is
                    // removed and inserted at 0, giving [B, A]; the repeated check then finds 0 <
                    // 1 and moves on.
                    if (idxA > idxB) {
                        dependenciesOrderedModulesList.remove(idxA);
                        dependenciesOrderedModulesList.add(idxB, requireName);
                        rcv--; // check from (now) position and onward
                    }
                }
            }
        }
        // Keys are positions in the ordered list, so ascending keys give dependency order; every
        // module from the directory is also recorded in listOfLoadedModules here, before any of
        // them is loaded.
        TreeMap<Integer, ModuleReference> unorderedModulesTree = new TreeMap();
        for (int ucv = 0; ucv < dependenciesOrderedModulesList.size(); ucv++) {
            String moduleFindName = dependenciesOrderedModulesList.get(ucv);
            for (int jcv = 0; jcv < moduleRefs.length; jcv++) {
                // unordered
                String moduleName = moduleRefs[jcv].descriptor().name();
                if (moduleName.equals(moduleFindName)) {
                    unorderedModulesTree.put(ucv, moduleRefs[jcv]);
                    listOfLoadedModules.put(moduleName, moduleRefs[jcv]);
                }
            }
        }
        return unorderedModulesTree;
    }
    
    /**
     * Adds the module name after the names of its dependencies found in moduleRefs.
     */
    private void addModuleWithDependencies(ModuleReference moduleRef, ModuleReference[] moduleRefs, List<String> orderedNames) {
        // Returns at once for a name already placed; otherwise it places each required module
        // found in moduleRefs first and then this module, so dependencies precede the modules that
        // use them.
        String moduleName = moduleRef.descriptor().name();
        if (orderedNames.contains(moduleName)) {
            return;
        }
        // Requires that name modules outside moduleRefs, such as java.base, match no entry and are
        // skipped.
        for (ModuleDescriptor.Requires req : moduleRef.descriptor().requires()) {
            for (ModuleReference aref : moduleRefs) {
                if (aref.descriptor().name().equals(req.name())) {
                    addModuleWithDependencies(aref, moduleRefs, orderedNames);
                }
            }
        }
        orderedNames.add(moduleName);
    }
    
    /**
     * Loading classes from module
     */
    private void loadingClassesFromModuleReference(JFrame parent,
                                                   ModuleReference modRef,
                                                   ModuleFinder moduleFinder,
                                                   ModuleLayer bootLayer) {
        // list classes
        try {
            // Any IOException from opening the module, reading a class or loading a properties
            // file reaches the empty catch below: loading of this module stops where it is, no
            // dialog is shown, classes already defined stay in listOfClasses, and the module is
            // not put in listOfLoadedModules.
            ModuleReader reader = modRef.open();
            Object[] colAR = reader.list().toArray();
            String moduleName = modRef.descriptor().name();
            Module m = null;
            if (moduleFinder != null && bootLayer != null) {
                // Resolves the module against the boot configuration, looking it up in the given
                // finder first and in an empty finder after, with this module as the only root, so
                // its requires are resolved as well.
                Configuration config = bootLayer.configuration().resolve(moduleFinder, ModuleFinder.of(), Set.of(moduleName));
                var classLoader = this;
                // The new layer gets its own loader with this loader as its parent; m is used
                // below only as the condition for loading properties files, while class bytes are
                // defined directly in this loader.
                ModuleLayer layer = bootLayer.defineModulesWithOneLoader(config, classLoader);
                m = layer.findModule(moduleName).orElse(null);
            }
            // TreeSets keep the file names sorted and unique; the loops below walk array copies of
            // them from the end.
            TreeSet<String> colClasses = new TreeSet();
            TreeSet<String> colInnerClasses = new TreeSet();
            TreeSet<String> colProperties = new TreeSet();
            for (int classidx = 0; classidx < colAR.length; classidx++) {
                // get filename
                String classFileName = colAR[classidx] + "";
                // Only entries ending in .class or .properties are kept; other resources in the
                // module are ignored.
                if (classFileName.endsWith(".class") && !classFileName.equals("module-info.class")) {
                    // class file not module-info
                    if (classFileName.contains("$")) {
                        // inner classes are loaded first
                        colInnerClasses.add(classFileName);
                    } else {
                        colClasses.add(classFileName);
                    }
                } else if (classFileName.endsWith(".properties")) {
                    colProperties.add(classFileName);
                }
            }
            // failures counter considered with inner
            int failedLoadCV = 0;
            // load passes counter
            int classCV = 0;
            // total failures per set unloaded before giving up on load
            final int MAXALLOWEDFAILURE = 100;
            // limit classloop per loadset
            final int maxClassLoadCount = 1000;
            // maximum number of load rounds
            int maxModulesReload = 40;
            // A properties file is loaded only when the module was resolved into a layer (m not
            // null); files left in colProperties are reported as missing below.
            String[] arrResourceFileNames = new String[colProperties.size()];
            colProperties.toArray(arrResourceFileNames);
            for (int cpv = colProperties.size() - 1; cpv >= 0; cpv--) {
                // from end
                String rsName = arrResourceFileNames[cpv] + "";
                String resourceFileNameCopy = rsName;
                if (rsName.endsWith(".properties") && m != null) {
                    // load properties file
                    String resourceFileName = rsName;
                    Properties props = new Properties();
                    props.load(reader.open(resourceFileName).get());
                    listOfResources.add(props);
                    colProperties.remove(resourceFileNameCopy);
                }
            }
            // load all inner classes and classes
            while (--maxModulesReload >= 1) {
                // Each pass covers all pending inner-class names; the loop stops when the set is
                // empty, when 100 failures are counted, or after 1000 passes, so a class that
                // keeps failing cannot keep it running.
                while (colInnerClasses.size() > 0 && failedLoadCV < MAXALLOWEDFAILURE && classCV < maxClassLoadCount) {
                    classCV++;
                    String[] arrInnerClassesFileNames = new String[colInnerClasses.size()];
                    colInnerClasses.toArray(arrInnerClassesFileNames);
                    // load with maxClassLoadCount max loops
                    for (int cpv = colInnerClasses.size() - 1; cpv >= 0; cpv--) {
                        // from end
                        String ftName = arrInnerClassesFileNames[cpv] + "";
                        String classFileNameCopy = ftName;
                        if (ftName.endsWith(".class") && !ftName.equals("module-info.class")) {
                            // found inner class
                            String filename = ftName;
                            ByteBuffer bufIC = reader.read(filename).get();
                            byte[] buffer = bufIC.array();
                            // A path such as pkg/Outer$Inner.class becomes the binary name
                            // pkg.Outer$Inner.
                            String classname = filename.replace(".class", "").replace("/", ".");// filesystem withough package replace /
                            try {
                                // first find class in loaded list then process
                                if (super.findLoadedClass(classname) == null) {
                                    Class cls = defineClass(classname, buffer, 0, buffer.length);
                                    resolveClass(cls);
                                    listOfClasses.add(cls);
                                }
                                colInnerClasses.remove(classFileNameCopy);
                            } catch (NoClassDefFoundError ncdfe) {
                                // The name stays pending, so a later pass or round can try it
                                // again after other classes have been defined.
                                failedLoadCV++;
                            }
                        } else {
                            failedLoadCV++;
                        }
                    } // for
                }
                // reset counters
                failedLoadCV = 0;
                classCV = 0;
                while (colClasses.size() > 0 && failedLoadCV < MAXALLOWEDFAILURE && classCV < maxClassLoadCount) {
                    classCV++;
                    String[] arrClassFileNames = new String[colClasses.size()];
                    colClasses.toArray(arrClassFileNames);
                    for (int cpv = colClasses.size() - 1; cpv >= 0; cpv--) {
                        // from end
                        String ftName = arrClassFileNames[cpv] + "";
                        String classFileNameCopy = ftName;
                        if (ftName.endsWith(".class") && !ftName.equals("module-info.class")) {
                            // found class
                            String filename = ftName;
                            ByteBuffer bufIC = reader.read(filename).get();
                            byte[] buffer = bufIC.array();
                            String classname = filename.replace(".class", "").replace("/", ".");// filesystem withough package replace /
                            try {
                                if (super.findLoadedClass(classname) == null) {
                                    Class cls = defineClass(classname, buffer, 0, buffer.length);
                                    resolveClass(cls);
                                    listOfClasses.add(cls);
                                }
                                colClasses.remove(classFileNameCopy);
                            } catch (NoClassDefFoundError ncdfe) {
                                failedLoadCV++;
                            }
                        } else {
                            failedLoadCV++;
                        }
                    } // for
                } // while
                // Inside the loop maxModulesReload is at least 1, so this ends the rounds early
                // only when both sets are empty; otherwise rounds go on until the while condition
                // fails.
                if (maxModulesReload > 0 && (colClasses.size() > 0 || colInnerClasses.size() > 0)) {
                    // repeat load
                } else {
                    break; // no more loop
                }
            }
            // Each set that still has entries gets its own error dialog with the count and up to
            // the first 10 names in sorted order; for example, 25 missing classes show 25 and ten
            // names.
            if (colClasses.size() > 0) {
                int cvmax = Math.min(10, colClasses.size());
                StringBuilder sb = new StringBuilder();
                String[] filesList = new String[colClasses.size()];
                colClasses.toArray(filesList);
                for (int lscv = 0; lscv < cvmax; lscv++) {
                    sb.append(filesList[lscv]).append("\n");
                }
                JOptionPane.showMessageDialog(parent, "Module " + moduleName + "not fully loaded\n" + colClasses.size() + " classes missing\n" + sb.toString(), "Error module loading", JOptionPane.ERROR_MESSAGE);
            }
            if (colInnerClasses.size() > 0) {
                int cvmax = Math.min(10, colInnerClasses.size());
                StringBuilder sb = new StringBuilder();
                String[] filesList = new String[colInnerClasses.size()];
                colInnerClasses.toArray(filesList);
                for (int lscv = 0; lscv < cvmax; lscv++) {
                    sb.append(filesList[lscv]).append("\n");
                }
                JOptionPane.showMessageDialog(parent, "Module " + moduleName + "not fully loaded\n" + colInnerClasses.size() + " innerClasses missing\n" + sb.toString(), "Error module loading", JOptionPane.ERROR_MESSAGE);
            }
            if (colProperties.size() > 0) {
                int cvmax = Math.min(10, colProperties.size());
                StringBuilder sb = new StringBuilder();
                String[] filesList = new String[colProperties.size()];
                colProperties.toArray(filesList);
                for (int lscv = 0; lscv < cvmax; lscv++) {
                    sb.append(filesList[lscv]).append("\n");
                }
                JOptionPane.showMessageDialog(parent, "Module " + moduleName + "not fully loaded\n" + colProperties.size() + " properties files missing\n" + sb.toString(), "Error module loading", JOptionPane.ERROR_MESSAGE);
            }
            // The module is registered even when classes or properties files were reported missing
            // above.
            listOfLoadedModules.put(moduleName, modRef);
        } catch (IOException ioe) {
        }
    }
}
